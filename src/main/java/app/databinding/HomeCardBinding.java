/*
 * Binding for a home card layout with the same five-slot mapping as the other card bindings. The
 * card, image, subheading and title views go to CardBaseBinding2, and the root LinearLayout is
 * kept here. No values are bound: invalidateAll only flags a pending rebind, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import in.obmeria.obmeria.R;

public class HomeCardBinding extends CardBaseBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sub_heading, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public HomeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the layout's views are mapped once and then handed to the base binding
    private HomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sub_heading view in slot 4 is passed before the tv_title view in slot 3, so argument
        // order differs from slot order.
        super(bindingComponent, root, 0, ((CardView) bindings[1]), ((View) bindings[2]), ((View) bindings[4]), ((View) bindings[3]));
        // views
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
            // The value 2 stays set, and hasPendingBindings reports true, until executeBindings
            // stores 0.
            mDirtyFlags = 2;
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
