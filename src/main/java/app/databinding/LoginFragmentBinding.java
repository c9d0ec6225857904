/*
 * Binds the login screen. Three text controls get click listeners that report a fixed position
 * back to onItemClick, which forwards the click to the LoginViewModel set through setViewModel.
 * The constructor maps seven slots, passes the breadcrumbs view and the two input fields to
 * LoginBaseBinding, creates the listeners and calls invalidateAll. executeBindings attaches the
 * listeners only when the full-rebind flag is set. The view model is read at click time rather
 * than bound into views, so changing it needs no view update.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.click.PositionClickListener;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.LoginViewModel;

public class LoginFragmentBinding extends LoginBaseBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the email, password and breadcrumbs views are looked up by id. Slots 0 to 3 hold
        // the root and the three clickable views that the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.breadcrumbs_view, 6);
    }

    // views
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppCompatButton signInButton;
    @NonNull
    public final AppCompatTextView forgotPasswordText;
    @NonNull
    public final View.OnClickListener signInClickCallback;
    @NonNull
    public final AppCompatTextView signUpText;
    @NonNull
    public final View.OnClickListener signUpClickCallback;
    @NonNull
    public final View.OnClickListener forgotPasswordClickCallback;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // Position 1 comes from signInClickCallback, 2 from forgotPasswordClickCallback and 3 from
        // signUpClickCallback. Any other position does nothing, and so does any click made while
        // no view model is set.
        LoginViewModel loginViewModel = this.viewModel;
        switch(position) {
            case 1: {
                boolean lDataBindingTrue2 = ((loginViewModel) != (null));
                if (lDataBindingTrue2) {
                    String vmEmailInputInput = null;
                    String vmPasswordInputText = null;
                    Editable emailInputText = null;
                    Editable passwordInputText = null;
                    // login is only requested once both fields hold text
                    AppCompatEditText emailInputInput = this.emailInput;
                    // A null field or a null Editable ends the chain without calling login. An
                    // empty Editable still yields an empty string, and that string is passed on.
                    if (emailInputInput != null) {
                        emailInputText = this.emailInput.getText();
                        if (emailInputText != null) {
                            vmEmailInputInput = emailInputText.toString();
                            AppCompatEditText passwordInputInput = this.passwordInput;
                            if (passwordInputInput != null) {
                                passwordInputText = this.passwordInput.getText();
                                if (passwordInputText != null) {
                                    vmPasswordInputText = passwordInputText.toString();
                                    loginViewModel.login(view, vmEmailInputInput, vmPasswordInputText);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                boolean lDataBindingTrue3 = ((loginViewModel) != (null));
                if (lDataBindingTrue3) {
                    loginViewModel.toResetPassword(view);
                }
                break;
            }
            case 3: {
                boolean lDataBindingTrue4 = ((loginViewModel) != (null));
                if (lDataBindingTrue4) {
                    loginViewModel.toRegister(view);
                }
                break;
            }
        }
    }

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the layout's views are mapped once and then handed to the base binding
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (breadcrumbs) comes first, then slot 4 (et_email) and slot 5 (et_password).
        super(bindingComponent, root, 0, ((BreadcrumbsView) bindings[6]), ((TextInputEditText) bindings[4]), ((TextInputEditText) bindings[5]));
        // views
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.signInButton = ((AppCompatButton) bindings[1]);
        this.signInButton.setTag(null);
        this.forgotPasswordText = ((AppCompatTextView) bindings[2]);
        this.forgotPasswordText.setTag(null);
        this.signUpText = ((AppCompatTextView) bindings[3]);
        this.signUpText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.signUpClickCallback = new PositionClickListener(this, 3);
        this.signInClickCallback = new PositionClickListener(this, 1);
        this.forgotPasswordClickCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit that executeBindings tests before setting the click
            // listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone the flags are 1, and 1 & 2 is 0, so no listener is
        // reset. After invalidateAll the flags are 2, and all three listeners are set again.
        boolean lDataBindingMaskDirtyFlags42 = ((dirtyFlags & 0x2L) != 0);
        if (lDataBindingMaskDirtyFlags42) {
            this.signInButton.setOnClickListener(this.signInClickCallback);
            this.forgotPasswordText.setOnClickListener(this.forgotPasswordClickCallback);
            this.signUpText.setOnClickListener(this.signUpClickCallback);
        }
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting bit 1 marks the binding as pending. executeBindings tests only bit 2,
            // however, so no view changes; onItemClick simply reads the new model on the next
            // click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // dirty flags: 1 view model, 2 full rebind
    public long mDirtyFlags = -1L;
}
