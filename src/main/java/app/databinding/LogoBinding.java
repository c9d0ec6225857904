package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;

/**
 * Binding for a logo container. It has no variables, so a pass only clears its flags.
 */
public class LogoBinding extends ImageBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is dirty. The constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout logoLayout;

    static {
        // logo has no tag, so it is stored by id in slot 1 of a 2-slot array.
        sViewsWithIds.put(R.id.logo, 1);
    }

    public LogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here
    private LogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.logoLayout = (RelativeLayout) bindings[0];
        this.logoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Nothing to bind. Clearing the flags is what makes hasPendingBindings() report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
