/*
 * Abstract base for a binding over a layout with an image view; its constructor passes the
 * component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
	public static final int sKey = 0;

	public ImageBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent,root,localFieldCount);
    }
}
