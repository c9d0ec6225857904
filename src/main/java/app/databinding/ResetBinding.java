/*
 * Binds the reset layout: it locates ten views, attaches click listeners to the send-OTP and
 * submit buttons, and on each click reads the current field text and hands it to the
 * ResetViewModel. Setting the view model only stores it and marks a dirty bit. The buttons are
 * wired once on the full pass, and the view model is looked up when a button is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.ResetViewModel;
import app.ui.click.PositionClickListener;

public class ResetBinding extends ResetBaseBinding implements PositionClickListener.PositionCallback {

    /**
     * Slots 3 to 9 are found by id; slots 0 to 2 (root, send-OTP button, submit button) are not
     * listed. The constructor passes them to the base in a different order: e-mail is slot 7,
     * e-mail OTP 5, OTP 8, password 9, next layout 6 and OTP layout 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final AppCompatButton sendOtpButton;
    public final AppCompatButton submitButton;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.breadcrumbs_view, 3);
        sViewsWithIds.put(R.id.ly_otp, 4);
        sViewsWithIds.put(R.id.et_email_otp, 5);
        sViewsWithIds.put(R.id.ly_next, 6);
        sViewsWithIds.put(R.id.et_email, 7);
        sViewsWithIds.put(R.id.et_otp, 8);
        sViewsWithIds.put(R.id.et_password, 9);
    }

    public ResetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private ResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BreadcrumbsView) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendOtpButton = (AppCompatButton) bindings[1];
        this.sendOtpButton.setTag(null);
        this.submitButton = (AppCompatButton) bindings[2];
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings gives mCallback1 to sendOtpButton and mCallback2 to submitButton, so
        // position 1 leads to verifyEmail and position 2 to resetPassword.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View anchor) {
        // Text is read when the click happens, not stored at bind time. A null view model, field
        // or text stops the call, so resetPassword runs only when all three fields yield text; an
        // empty field still passes an empty string.
        String emailText = null;
        String otpText = null;
        String passwordText = null;
        ResetViewModel viewModel = this.mViewModel;

        if (position == 1) {
            if (viewModel != null) {
                if (emailOtpField != null) {
                    if (emailOtpField.getText() != null) {
                        // The e-mail OTP field's text goes to verifyEmail here, held in the
                        // emailText variable.
                        emailText = emailOtpField.getText().toString();
                        viewModel.verifyEmail(anchor, emailText);
                    }
                }
            }
        } else if (position == 2) {
            if (viewModel != null) {
                if (emailField != null) {
                    if (emailField.getText() != null) {
                        emailText = emailField.getText().toString();
                        if (otpField != null) {
                            if (otpField.getText() != null) {
                                otpText = otpField.getText().toString();
                                if (passwordField != null) {
                                    if (passwordField.getText() != null) {
                                        passwordText = passwordField.getText().toString();
                                        viewModel.resetPassword(anchor, emailText, otpText, passwordText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 (value 2) is the full-rebind bit that invalidateAll sets. Bit 0 from setViewModel
        // is cleared by a pass but changes no view here, so only the first pass or a later
        // invalidateAll attaches the listeners.
        if ((dirtyFlags & 2) != 0) {
            this.sendOtpButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ResetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);

        // The model is stored before the bit is set, so the next click after this call already
        // uses it.
        super.requestRebind();
    }
}
