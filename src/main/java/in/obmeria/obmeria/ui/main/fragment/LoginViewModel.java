package in.obmeria.obmeria.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ContentRepository;
import app.news.authors.LoginCoroutine;
import app.utils.NetworkChecker;

import in.obmeria.obmeria.R;

public final class LoginViewModel extends ViewModel {

  public final ContentRepository mainRepository;
  public final NetworkChecker networkHelper;
  /**
   * LoginFragment observes this to drive its progress dialog.
   */
  public final MutableLiveData<app.data.resource.Resource<Object>> loginResult;
  public final String logTag;

  /**
   * The View parameter is not used here. The login work runs in a LoginCoroutine given this
   * ViewModel and the credentials.
   */
  public final void login(View view, String email, String password) {
    k.d.a.a.a.f0(j.h.b.e.z(this), null, null,
        new LoginCoroutine(this, email, password, null), 3, null);
  }

  public final void toRegister(View view) {
    // Navigates from the clicked view with an empty Bundle and no navigation options.
    j.q.e0.a.i(view).navigate(R.id.action_login_to_register, new Bundle(), null);
  }

  public final void toResetPassword(View view) {
    j.q.e0.a.i(view).navigate(R.id.action_login_to_reset, new Bundle(), null);
  }

  public LoginViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
    this.mainRepository = mainRepository;
    this.networkHelper = networkHelper;
    loginResult = new MutableLiveData<>();
    logTag = "@LoginViewModel";
  }
}
