/*
 * Abstract data-binding base for a card layout; its constructor forwards the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout cardView, View subHeading) {
        super(bindingComponent, root, localFieldCount
                );
    }
}
