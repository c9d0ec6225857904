/*
 * Backs the reset-password flow with two requests, each launched as a coroutine in viewModelScope.
 * verifyEmail passes the phone value to generateOtpCall. resetPassword passes the verify id, code
 * and new password to resetPinApiCall. Each helper receives the ViewModel itself, and
 * ResetFragment observes resetStatus and verifyStatus to learn the outcomes.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.view.View;

import app.data.repository.ContentRepository;
import app.news.authors.GenerateOtpCallKt;
import app.news.authors.ResetPinApiCallKt;
import app.utils.NetworkChecker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.data.resource.Resource;

public final class ResetViewModel extends ViewModel {

    public final ContentRepository mainRepository;
    public final NetworkChecker networkHelper;
    public final String tag;
    public final MutableLiveData<Resource<Object>> resetStatus;
    public final MutableLiveData<Resource<Object>> verifyStatus;

    public final void resetPassword(View view, String verifyId, String verifyOTP, String password) {
        // launch returns at once. Nothing here checks that verifyEmail ran first, so the caller
        // must supply a valid verifyId and code.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResetPinApiCallKt.resetPinApiCall(this, verifyId, verifyOTP, password, continuation));
    }

    public final void verifyEmail(View view, String phone) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GenerateOtpCallKt.generateOtpCall(this, phone, continuation));
    }

    public ResetViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
        super();
        this.mainRepository = mainRepository;
        this.networkHelper = networkHelper;
        this.tag = "@ResetViewModel";
        this.resetStatus = new MutableLiveData<>();
        this.verifyStatus = new MutableLiveData<>();
    }
}
