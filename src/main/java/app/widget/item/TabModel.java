/*
 * Lets a crumb supply the text the row shows for it.
 */
package app.widget.item;

/**
 * One crumb of a BreadcrumbsView.
 */
public interface TabModel {
    String getTitle();
}
