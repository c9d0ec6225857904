/*
 * Binds a headline card layout whose root is a ConstraintLayout, with the title, subtitle, card
 * and image views located by ID. The public constructor maps the views into a five-slot array, and
 * the private one unpacks it, registers this binding on the root view and marks it dirty. The
 * dirty flags are guarded by this object's monitor: invalidateAll sets them to 2,
 * hasPendingBindings reads them and executeBindings only resets them to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;

public class HeadlineCardBinding extends CardBaseBinding2 {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each listed view ID is stored at that index of the bindings array; slot 0 holds the root
		// layout cast below.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.sub_heading, 2);
		sViewsWithIds.put(R.id.card_view, 3);
		sViewsWithIds.put(R.id.imageView, 4);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * Starts with all bits set until the constructor's invalidateAll call replaces it with 2.
	 */
	public long dirtyFlags = -1L;

	public HeadlineCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
	}

	private HeadlineCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		super(bindingComponent, view, 0, (CardView) bindings[3], (View) bindings[4], (View) bindings[2], (View) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

}
