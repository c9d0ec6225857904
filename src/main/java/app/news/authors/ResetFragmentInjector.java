package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.ResetFragment;

/**
 * ResetFragmentBase casts its component to this and injects itself as a ResetFragment.
 */
public interface ResetFragmentInjector {
    void inject(ResetFragment resetFragment);
}
