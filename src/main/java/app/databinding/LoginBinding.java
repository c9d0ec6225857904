/*
 * Maps a drawer header layout's root plus its login, login name, logout and live views into the
 * base binding, with no data values to bind. invalidateAll sets bit 0x4 and schedules a rebind, so
 * hasPendingBindings stays true until executeBindings clears the flags. executeBindings does
 * nothing else, so views keep whatever state other code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;

public class LoginBinding extends DrawerHeaderBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The four ids fill slots 1 to 4; the constructor passes them in the order live (4), login
        // (1), name (2), logout (3), and slot 0 is the root.
        viewIdMap.put(R.id.login, 1);
        viewIdMap.put(R.id.login_name, 2);
        viewIdMap.put(R.id.logout, 3);
        viewIdMap.put(R.id.live, 4);
    }
    public final ConstraintLayout rootLayout4;
    public long dirtyFlags = -1;
    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        // The count 5 covers slots 0 through 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }
    // The views are mapped once and shared by every cast below.
    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((LinearLayout) bindings[4]), ((LinearLayout) bindings[1]), ((AppCompatTextView) bindings[2]) , ((LinearLayout) bindings[3]));
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        view.setTag(in.obmeria.obmeria.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the nonzero test in hasPendingBindings reads this bit.
            dirtyFlags = 0x4L;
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
        synchronized (this) {
            // Flags are cleared without being read, because no view here depends on them.
            this.dirtyFlags = 0;
        }
    }
}
