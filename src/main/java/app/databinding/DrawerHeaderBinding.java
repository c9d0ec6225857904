/*
 * Binding for a drawer header layout that binds no data. It maps the layout into five slots and
 * passes the live, login, name and logout views to the base constructor. It then tags the root so
 * the binding can be found from it. The dirty-flag methods only record whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import in.obmeria.obmeria.R;

public class DrawerHeaderBinding extends DrawerHeaderBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is not listed because
        // it holds the root ConstraintLayout read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.login_name, 2);
        sViewsWithIds.put(R.id.logout, 3);
        sViewsWithIds.put(R.id.live, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout2;

    public DrawerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the layout's views are mapped once and then handed to the base binding
    private DrawerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (live) goes first, then slots 1, 2 and 3, which follows the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[4]), ((LinearLayout) bindings[1]), ((AppCompatTextView) bindings[2]), ((LinearLayout) bindings[3]));
        // views
        this.rootLayout2 = ((ConstraintLayout) bindings[0]);
        this.rootLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true. Storing 4 also replaces the
            // -1 that the field initializer sets as soon as the base constructor returns.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
