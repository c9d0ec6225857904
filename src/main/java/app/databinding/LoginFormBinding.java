/*
 * Binds the login form, sending login, forgot-password and sign-up clicks to the LoginViewModel.
 * mapBindings fills seven slots: 0 to 3 hold the root, login button and two text views, and 4 to 6
 * the email, password and breadcrumbs views listed by ID. The three listeners are
 * PositionClickListeners carrying this binding and positions 1 to 3, and onItemClick picks the
 * view model call by that position. Dirty bit 2 from invalidateAll makes executeBindings attach
 * the listeners; bit 1 from setViewModel only marks a pending change, since clicks fetch the model
 * when they happen.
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

public class LoginFormBinding extends LoginBaseBinding implements PositionClickListener.PositionCallback {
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
	public final View.OnClickListener loginListener;
	@Nullable
	public final View.OnClickListener forgotListener;
	@Nullable
	public final View.OnClickListener signUpListener;
	/**
	 * Bit 1 tracks a new view model and bit 2 a pending listener attach; only touched while
	 * holding this object's monitor.
	 */
	public long dirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 4 and 5 receive the two inputs and slot 6 the breadcrumbs view, in the order the
		// base constructor casts them.
		LoginFormBinding.sViewsWithIds.put(R.id.et_email, 4);
		LoginFormBinding.sViewsWithIds.put(R.id.et_password, 5);
		LoginFormBinding.sViewsWithIds.put(R.id.breadcrumbs_view, 6);
	}

	public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, LoginFormBinding.sViewsWithIds));
	}

	private LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		super(bindingComponent, view, 0, (BreadcrumbsView) bindings[6], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5]);
		// Overwritten with 2 by invalidateAll at the end of the constructor, so the first binding
		// pass wires up the listeners.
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
		// Positions 1, 2 and 3 select the login, forgot-password and sign-up branches of
		// onItemClick.
		this.loginListener = (new PositionClickListener(this, 1));
		this.forgotListener = (new PositionClickListener(this, 2));
		this.signUpListener = (new PositionClickListener(this, 3));
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(int position, @NonNull final View view) {
		LoginViewModel localViewModel;
		boolean viewModelNonNull;

		// The view model is looked up fresh in every case, so clicks follow the latest
		// setViewModel call; if it is null, the click does nothing.
		switch (position) {
		case 1:
			localViewModel = this.viewModel;
			viewModelNonNull = localViewModel != null;
			if (viewModelNonNull) {
				AppCompatEditText emailField = this.emailInput;
				// The login call is made only if both inputs and their Editable texts exist; the
				// strings are taken from the fields at click time.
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
		// Any other position falls through without effect.
		default:
			return;
		}
	}

	@Override
	public void executeBindings() {
		long currentDirtyFlags;
		synchronized (this) {
			// The flags are copied and cleared inside the lock so that bits set by a concurrent
			// setter survive for the following pass.
			currentDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 2 alone triggers the listener attach: flags 2 from invalidateAll give 2 & 2 = 2,
		// while flags 1 from setViewModel give 1 & 2 = 0 and skip it.
		if ((currentDirtyFlags & 2L) != 0L) {
			this.loginButton.setOnClickListener(this.loginListener);
			this.forgotPasswordView.setOnClickListener(this.forgotListener);
			this.signUpView.setOnClickListener(this.signUpListener);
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
			// Assigning 2 discards a pending bit 1, which this class never checks when binding.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable LoginViewModel viewModel) {
		// The model is stored first, then the bit is set and observers notified, before the rebind
		// is scheduled.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(4);
		this.requestRebind();
	}
}
