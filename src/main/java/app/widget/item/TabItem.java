/*
 * Immutable crumb. Its private constructor leaves of as the only way to build one, and the title
 * is stored as given.
 */
package app.widget.item;

/**
 * A crumb that shows a title.
 */
public final class TabItem implements TabModel {
    private final String title;

    private TabItem(String title) {
        this.title = title;
    }

    public static TabItem of(String title) {
        return new TabItem(title);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
