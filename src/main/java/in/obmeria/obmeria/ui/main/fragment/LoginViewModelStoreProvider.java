/*
 * Gives createViewModelLazy the ViewModelStore of the fragment returned by the wrapped provider,
 * which scopes LoginViewModel to that fragment.
 */
package in.obmeria.obmeria.ui.main.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  public final Function0<? extends Fragment> fragmentProvider;

  @Override
  public ViewModelStore invoke() {
    // The cast holds because Fragment implements ViewModelStoreOwner; the store is looked up again
    // on every call, not cached.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
    return viewModelStore;
  }

  public LoginViewModelStoreProvider(Function0<? extends Fragment> fragmentProvider) {
    super(0);
    this.fragmentProvider = fragmentProvider;
  }
}
