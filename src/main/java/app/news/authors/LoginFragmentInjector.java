/*
 * Declares a single inject method taking a LoginFragment, for whatever component implements it.
 */
package app.news.authors;

import in.obmeria.obmeria.ui.main.fragment.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment loginFragment);
}
