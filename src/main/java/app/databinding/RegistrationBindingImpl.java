/*
 * Binds a registration form by mapping the root, submit button, email and password fields and
 * breadcrumbs view, and turns a submit click into a register call on the view model. The
 * PositionClickListener on the button calls back onItemClick here, which reads both fields and
 * passes their text on. invalidateAll() sets bit 2, which attaches the listener, while
 * setViewModel raises bit 1 and only stores the model. The click handler looks up the model each
 * time it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.RegitrationViewModel;
import app.ui.click.PositionClickListener;

public class RegistrationBindingImpl extends AbstractRegistrationBinding implements PositionClickListener.PositionCallback  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 2 to 4 are views with ids but no expressions. Together with slots 0 and 1 from the
        // tagged views, mapBindings fills a 5-element array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_email, 2);
        VIEW_IDS.put(R.id.et_password, 3);
        VIEW_IDS.put(R.id.breadcrumbs_view, 4);
    }

    public final CoordinatorLayout rootLayout;
    public final AppCompatButton submitButton;
    public final View.OnClickListener clickListener;
    /**
     * -1 marks every bit dirty until invalidateAll() in the constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    public RegistrationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    // Takes the mapped views so they can be passed on to the superclass constructor
    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The email, password and breadcrumbs views are handed to the superclass, and onItemClick
        // reads the first two as emailInput and passwordInput.
        super(bindingComponent, view, 0, ((BreadcrumbsView) bindings[4]), ((TextInputEditText) bindings[2]), ((TextInputEditText) bindings[3]));
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (AppCompatButton) bindings[1];
        this.submitButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here, and attached to the button only on the first executeBindings() pass.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listener. After setViewModel the flags are 1, and 1 & 2 = 0, so
        // the existing listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RegitrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings() never tests bit 1, so the pass scheduled here changes no view. The
            // new model is used from the next click on.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(int groupPosition, View view) {
        RegitrationViewModel viewModel = this.viewModel;

        // A click does nothing if no view model is set or if either field or its text is null.
        // register is called only when all of these are present.
        if (viewModel != null) {
            AppCompatEditText emailInput = this.emailInput;
            if (emailInput != null) {
                // read emailInput.getText()
                emailInput.getText();

                if (this.emailInput.getText() != null) {
                    this.emailInput.getText().toString();
                    AppCompatEditText passwordInput = this.passwordInput;
                    if (passwordInput != null) {
                        // read passwordInput.getText()
                        passwordInput.getText();

                        if (this.passwordInput.getText() != null) {
                            this.passwordInput.getText().toString();

                            // Both strings are taken at click time, so the view model gets the
                            // fields' current contents. Empty fields give empty strings.
                            viewModel.register(view, this.emailInput.getText().toString(), this.passwordInput.getText().toString());
                        }
                    }
                }
            }
        }
    }

}
