/*
 * Abstract base for login form bindings, holding the breadcrumbs view, the email and password
 * inputs and the bindable LoginViewModel. Subclasses supply setViewModel and the click handling,
 * and inflate builds the binding from the login_fragment layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.LoginViewModel;
import in.obmeria.obmeria.R;

public abstract class LoginBaseBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	@NonNull
	public final BreadcrumbsView breadcrumbsView;
	@NonNull
	public final TextInputEditText emailInput;
	@NonNull
	public final TextInputEditText passwordInput;
	@Bindable
	public LoginViewModel viewModel;

	public LoginBaseBinding(Object bindingComponent, View view, int localFieldCount, BreadcrumbsView breadcrumbsView, TextInputEditText emailInput, TextInputEditText passwordInput) {
		super(bindingComponent, view, localFieldCount);
		this.breadcrumbsView = breadcrumbsView;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
	}

	/**
	 * Implementations store the model, set a dirty bit and request a rebind; with a null model
	 * every click is ignored.
	 */
	public abstract void setViewModel(@Nullable LoginViewModel viewModel);

	/**
	 * attachToParent decides whether the inflated root is added to parent right away; parent may
	 * be null when not attaching.
	 */
	public static LoginBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.login_fragment, parent, attachToParent);
	}
}
