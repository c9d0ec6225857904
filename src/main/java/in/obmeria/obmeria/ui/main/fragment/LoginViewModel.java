/*
 * ViewModel behind the login screen. It holds a repository, a network checker and a loginResult
 * LiveData that LoginFragment observes. login hands the credentials, together with this ViewModel,
 * to a coroutine, while the two navigation methods move from the clicked view to the register or
 * reset screen.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.data.resource.Resource;

import app.data.repository.ContentRepository;
import app.news.authors.LoginCoroutineKt;
import app.utils.NetworkChecker;

import in.obmeria.obmeria.R;

public final class LoginViewModel extends ViewModel {

  public final ContentRepository mainRepository;
  public final NetworkChecker networkHelper;
  /**
   * Created empty in the constructor, so observers receive nothing until a value is set.
   */
  public final MutableLiveData<Resource<Object>> loginResult;
  public final String logTag;

  /**
   * The View parameter is not used here. The login work runs in LoginCoroutine, given this
   * ViewModel and the credentials.
   */
  public final void login(View view, String email, String password) {
    // Launched in viewModelScope with the default context and start mode, so the coroutine is
    // scheduled at once and cancelled when the ViewModel is cleared; the lambda ignores its scope
    // parameter and forwards only the continuation.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> LoginCoroutineKt.LoginCoroutine(this, email, password, continuation));
  }

  public final void toRegister(View view) {
    // Uses the NavController that owns the clicked view; the empty Bundle and null NavOptions
    // leave the action's own defaults in place.
    Navigation.findNavController(view).navigate(R.id.action_login_to_register, new Bundle(), null);
  }

  /**
   * Works like toRegister, but follows the reset-password action.
   */
  public final void toResetPassword(View view) {
    Navigation.findNavController(view).navigate(R.id.action_login_to_reset, new Bundle(), null);
  }

  public LoginViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
    this.mainRepository = mainRepository;
    this.networkHelper = networkHelper;
    loginResult = new MutableLiveData<>();
    logTag = "@LoginViewModel";
  }
}
