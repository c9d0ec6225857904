package in.obmeria.obmeria.ui.main.fragment;

import android.view.View;

import app.data.repository.ContentRepository;
import app.news.authors.GenerateOtpCall;
import app.news.authors.ResetPinApiCall;
import app.utils.NetworkChecker;

import j.h.b.e;
import j.q.r_2;
import j.q.z;

public final class ResetViewModel extends z {

    public final ContentRepository mainRepository;
    public final NetworkChecker networkHelper;
    public final String tag;
    /**
     * The reset status and the verify status are kept apart, so the fragment observes each step on
     * its own.
     */
    public final r_2<app.data.resource.Resource<Object>> resetStatus;
    public final r_2<app.data.resource.Resource<Object>> verifyStatus;

    /**
     * All three strings are passed unchanged to ResetPinApiCall. The view argument is not read.
     */
    public final void resetPassword(View view, String verifyId, String verifyOTP, String password) {
        k.d.a.a.a.f0(e.z(this), null, null, new ResetPinApiCall(this, verifyId, verifyOTP, password, null), 3, null);
    }

    /**
     * Passes a phone value, not an email, to GenerateOtpCall. The view argument is not read.
     */
    public final void verifyEmail(View view, String phone) {
        k.d.a.a.a.f0(e.z(this), null, null, new GenerateOtpCall(this, phone, null), 3, null);
    }

    public ResetViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
        super();
        this.mainRepository = mainRepository;
        this.networkHelper = networkHelper;
        this.tag = "@ResetViewModel";
        this.resetStatus = new r_2<>();
        this.verifyStatus = new r_2<>();
    }
}
