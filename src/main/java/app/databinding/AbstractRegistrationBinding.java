/*
 * Base for the registration screen binding. It holds the breadcrumbs view, the email and password
 * inputs, and a viewModel field that an implementation of setViewModel() assigns. Callers reach
 * the inputs directly through the final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.RegitrationViewModel;

public abstract class AbstractRegistrationBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public RegitrationViewModel viewModel;
    public final BreadcrumbsView breadcrumbsView;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;

    /**
     * Each view reference is set once here and cannot be replaced later, since the fields are
     * final.
     */
    public AbstractRegistrationBinding(Object bindingComponent, View root, int localFieldCount, BreadcrumbsView breadcrumbsView, TextInputEditText emailInput, TextInputEditText passwordInput) {
        super(bindingComponent, root, localFieldCount);
        this.breadcrumbsView = breadcrumbsView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    public abstract void setViewModel(RegitrationViewModel viewModel);
}
