package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.ExpandableCategories;

public interface ExpandableCategoriesInjector {
    /**
     * The object returned by
     * ExpandableCategoriesBaseFragment.generatedComponent() must implement this, or the cast
     * fails.
     */
    void inject(ExpandableCategories fragment);
}
