package app.di.injection;

import in.obmeria.obmeria.ui.main.activity.SearchFragment;

/**
 * The Interface SearchFragmentInjector.
 */
public interface SearchFragmentInjector {
    /**
     * Inject.
     *
     * @param fragment the fragment
     */
    public void inject(SearchFragment fragment);
}
