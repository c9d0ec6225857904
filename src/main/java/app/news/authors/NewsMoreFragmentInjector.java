/*
 * Declares a single inject method taking a NewsMoreFragment, for whatever component implements it.
 */
package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.NewsMoreFragment;

public interface NewsMoreFragmentInjector {
    void inject(NewsMoreFragment newsMoreFragment);
}
