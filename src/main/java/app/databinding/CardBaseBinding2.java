/*
 * Abstract base for card bindings; its constructor hands the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding2 extends ViewDataBinding {
	public CardBaseBinding2(Object bindingComponent, View view, int localFieldCount, CardView card, View headlineImage, View headlineSubtitle, View headlineTitle) {
		super(bindingComponent, view, localFieldCount);
	}
}
