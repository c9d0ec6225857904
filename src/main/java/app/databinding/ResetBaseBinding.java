/*
 * Abstract data-binding type for the layout used for e-mail verification and password reset. It
 * holds the breadcrumbs view, the e-mail, e-mail OTP, OTP and password fields and two step
 * layouts, all supplied by a subclass, plus the ResetViewModel that subclass sets. inflate has
 * DataBindingUtil build the concrete binding for reset_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.ResetViewModel;
import in.obmeria.obmeria.R;

public abstract class ResetBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final com.google.android.material.textfield.TextInputEditText emailField;

    public final BreadcrumbsView breadcrumbsView;
    public final com.google.android.material.textfield.TextInputEditText emailOtpField;
    public final com.google.android.material.textfield.TextInputEditText otpField;
    public final com.google.android.material.textfield.TextInputEditText passwordField;
    public final LinearLayout nextLayout;
    public final LinearLayout otpLayout;

    /**
     * Null until setViewModel stores one; ResetBinding's click handler reads it when a button is
     * pressed.
     */
    public ResetViewModel mViewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    public ResetBaseBinding(Object bindingComponent, View root, int localFieldCount
            , BreadcrumbsView breadcrumbsView, com.google.android.material.textfield.TextInputEditText emailField, com.google.android.material.textfield.TextInputEditText emailOtpField
            , com.google.android.material.textfield.TextInputEditText otpField, com.google.android.material.textfield.TextInputEditText passwordField, LinearLayout nextLayout
            , LinearLayout otpLayout) {
        super(bindingComponent, root, localFieldCount
                );
        this.breadcrumbsView = breadcrumbsView;
        this.emailField = emailField;
        this.emailOtpField = emailOtpField;
        this.otpField = otpField;
        this.passwordField = passwordField;
        this.nextLayout = nextLayout;
        this.otpLayout = otpLayout;
    }

    public abstract void setViewModel(ResetViewModel viewModel);

    /**
     * With attachToParent true the root is added to parent, which must then be non-null; the
     * binding returned for reset_fragment must extend this class for the inferred cast to hold.
     */
    public static ResetBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.reset_fragment, parent, attachToParent);
    }
}
