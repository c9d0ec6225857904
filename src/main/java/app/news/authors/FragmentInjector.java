package app.news.authors;

/**
 * Despite the general name, this injects only NewsCategoriesFragment.
 */
public interface FragmentInjector {
    void inject(NewsCategoriesFragment newsCategoriesFragment);
}
