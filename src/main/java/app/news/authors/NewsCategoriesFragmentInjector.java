/*
 * Lets the component fill a NewsCategoriesFragment's injected fields. NewsCategoriesFragmentBase
 * calls inject once, on the first attach.
 */
package app.news.authors;

/**
 * Member injection for NewsCategoriesFragment; each fragment type has its own interface.
 */
public interface NewsCategoriesFragmentInjector {
    void inject(NewsCategoriesFragment newsCategoriesFragment);
}
