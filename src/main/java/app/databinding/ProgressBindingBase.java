/*
 * Abstract base for the progress layout binding; its constructor passes the component, root and
 * local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
	public ProgressBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent,root,localFieldCount);
    }
}
