/*
 * Abstract base that DrawerHeaderBinding and DrawerHeaderCompactBinding extend. It declares no
 * fields and no abstract methods, so those subclasses supply all of the binding behaviour
 * themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerHeaderBaseBinding extends ViewDataBinding {

    // the header's views are accepted but not kept
    public DrawerHeaderBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout live, @NonNull LinearLayout login, @NonNull AppCompatTextView loginName, @NonNull LinearLayout logout) {
        super((bindingComponent), (root), (localFieldCount));
    }
}
