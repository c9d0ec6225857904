/*
 * Declares a single inject method taking a RegitrationFragment, for whatever component implements
 * it.
 */
package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.RegitrationFragment;

public interface RegitrationFragmentInjector {
    void inject(RegitrationFragment regitrationFragment);
}
