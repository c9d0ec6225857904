/*
 * Binds the login form and routes its three clicks to the LoginViewModel. Slots 0 to 3 of the
 * seven-slot bindings array hold the root, login button and two text links, and slots 4 to 6 the
 * email, password and breadcrumbs views found by ID. Each click listener is a
 * PositionClickListener built with this binding and a fixed position, and onItemClick branches on
 * that position. executeBindings attaches the listeners only when dirty bit 2, set by
 * invalidateAll, is present; setViewModel sets bit 1, which no view update depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.click.PositionClickListener;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.LoginViewModel;

public class LoginFormAltBinding extends LoginBaseBinding implements PositionClickListener.PositionCallback {
	public static final SparseIntArray sViewsWithIds;
	@NonNull
	public final CoordinatorLayout rootView;
	@NonNull
	public final AppCompatTextView forgotPasswordView;
	@NonNull
	public final AppCompatTextView signUpView;
	@NonNull
	public final AppCompatButton loginButton;
	@Nullable
	public final View.OnClickListener forgotListener;
	@Nullable
	public final View.OnClickListener signUpListener;
	@Nullable
	public final View.OnClickListener loginListener;

	/**
	 * Bit 1 means the view model changed and bit 2 that listeners need attaching; read and written
	 * under this object's monitor.
	 */
	public long dirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// The email input, password input and breadcrumbs view go to slots 4, 5 and 6, matching
		// the casts passed to the base constructor.
		sViewsWithIds.put(R.id.et_email, 4);
		sViewsWithIds.put(R.id.et_password, 5);
		sViewsWithIds.put(R.id.breadcrumbs_view, 6);
	}

	public LoginFormAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, LoginFormAltBinding.sViewsWithIds));
	}

	private LoginFormAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		super(bindingComponent, view, 0, (BreadcrumbsView) bindings[6], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5]);
		// All bits are set here, but invalidateAll below replaces them with 2, so the first
		// executeBindings attaches the listeners.
		this.dirtyFlags = -1L;
		this.rootView = (CoordinatorLayout) bindings[0];
		this.rootView.setTag(null);
		this.loginButton = (AppCompatButton) bindings[1];
		this.loginButton.setTag(null);
		this.forgotPasswordView = (AppCompatTextView) bindings[2];
		this.forgotPasswordView.setTag(null);
		this.signUpView = (AppCompatTextView) bindings[3];
		this.signUpView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Positions 2, 3 and 1 match the forgot-password, sign-up and login cases of onItemClick.
		this.forgotListener = (new PositionClickListener(this, 2));
		this.signUpListener = (new PositionClickListener(this, 3));
		this.loginListener = (new PositionClickListener(this, 1));
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(int position, @NonNull final View view) {
		LoginViewModel localViewModel;
		boolean viewModelNonNull;

		// Each case reads the viewModel field at click time, so a model set after the listeners
		// were attached is still used; a null model drops the click.
		switch(position) {
		case 1:
			localViewModel = this.viewModel;
			viewModelNonNull = localViewModel != null;
			if (viewModelNonNull) {
				AppCompatEditText emailField = this.emailInput;
				// login runs only when both inputs and their texts are non-null, and it receives
				// the two texts as strings read at the moment of the click.
				if (emailField != null) {
					emailField.getText();
					if (this.emailInput.getText() != null) {
						this.emailInput.getText().toString();
						AppCompatEditText passwordField = this.passwordInput;
						if (passwordField != null) {
							passwordField.getText();
							if (this.passwordInput.getText() != null) {
								this.passwordInput.getText().toString();
								localViewModel.login(view, this.emailInput.getText().toString(), this.passwordInput.getText().toString());
							}
						}
					}
				}
			}
			break;
		case 2:
			localViewModel = this.viewModel;
			viewModelNonNull = localViewModel != null;
			if (viewModelNonNull) {
				localViewModel.toResetPassword(view);
			}
			break;
		case 3:
			localViewModel = this.viewModel;
			viewModelNonNull = localViewModel != null;
			if (viewModelNonNull) {
				localViewModel.toRegister(view);
			}
			break;
		// Positions other than 1, 2 and 3 are ignored.
		default:
			return;
		}
	}

	@Override
	public void executeBindings() {
		long currentDirtyFlags;
		synchronized (this) {
			// Taking a copy and zeroing the flags under the lock means a setter that runs
			// afterwards sets fresh bits for the next pass instead of losing them.
			currentDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only bit 2 causes work: after invalidateAll the flags are 2, and 2 & 2 = 2 attaches all
		// three listeners; after setViewModel alone they are 1, and 1 & 2 = 0 leaves the views
		// untouched.
		if ((currentDirtyFlags & 2L) != 0L) {
			loginButton.setOnClickListener(loginListener);
			forgotPasswordView.setOnClickListener(forgotListener);
			signUpView.setOnClickListener(signUpListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment drops any pending bit 1, which executeBindings never tests.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable LoginViewModel viewModel) {
		// The field is written before the bit is set and observers are notified, so later clicks
		// and rebinds see the new model.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(4);
		this.requestRebind();
	}
}
