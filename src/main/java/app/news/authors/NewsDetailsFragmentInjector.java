package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;

public interface NewsDetailsFragmentInjector {
    /**
     * The object returned by NewsDetailsFragmentBase.generatedComponent() must implement this,
     * or the cast fails.
     */
    void inject(NewsDetailsFragment fragment);
}
