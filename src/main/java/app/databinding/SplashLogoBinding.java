/*
 * Binds a splash layout that only maps views: it finds the root layout and the logo image, which
 * is passed to ImageBindingBase, and executeBindings() has no expressions to apply. The single
 * dirty bit records whether a first pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;

public class SplashLogoBinding extends ImageBindingBase  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The logo goes to slot 1. With the root in slot 0, mapBindings returns a 2-slot array.
        VIEW_IDS.put(R.id.logo, 1);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public SplashLogoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    // Takes the mapped views so they can be passed on to the superclass constructor
    private SplashLogoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((AppCompatImageView) bindings[1]));
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings() returns false
            // until invalidateAll() runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever raised here, so hasPendingBindings() reports pending work until the first
            // executeBindings() pass.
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

}
