/*
 * Declares a single inject method taking a HomeFragment, for whatever component implements it.
 */
package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
