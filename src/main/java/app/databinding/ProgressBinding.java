/*
 * Connects a layout made of a root linear layout and a progress bar that has no binding
 * expressions, so a binding pass only clears the dirty bit. The constructor maps two slots, hands
 * the progress bar to the base, keeps the root, and calls invalidateAll, which sets bit 0x1 and
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;

public class ProgressBinding extends ProgressBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The progress bar takes slot 1; slot 0 is the root.
        sViewIds.put(R.id.progressbar, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,  2, null, sViewIds));
    }


    private ProgressBinding(DataBindingComponent component, View root, Object[] object) {
        super(component, root, 0
                , (android.widget.ProgressBar) object[1]
        );
        this.rootLayout = (LinearLayout) object[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public void executeBindings() {
        // There is nothing to apply, and clearing the flags makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
}
