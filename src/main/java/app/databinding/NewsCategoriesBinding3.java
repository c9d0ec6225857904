/*
 * Binds a news categories list screen: a swipe-refresh root holding a container of four included
 * shimmer placeholder cards, a shimmer container, a progress bar and a recycler view whose adapter
 * is the view model's paginator. setViewModel stores the model, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings resets the recycler adapter when
 * either bit is set, then flushes the four child bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to every child, so parent and children act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;
import app.news.adapter.NewsDontMissAdapter;

public class NewsCategoriesBinding3 extends NewsCategoriesBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // The size 9 matches the bindings array; the four includes sit inside the view at slot 1
        // and fill slots 3 to 6, all from the same shimmer layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss"}, new int[]{3, 4, 5, 6}, new int[]{in.obmeria.obmeria.R.layout.content_shimmer_dontmiss, in.obmeria.obmeria.R.layout.content_shimmer_dontmiss, in.obmeria.obmeria.R.layout.content_shimmer_dontmiss, in.obmeria.obmeria.R.layout.content_shimmer_dontmiss});
        viewIdMap = new SparseIntArray();
        // These two views are found by id into slots 7 and 8; slots 0 and 2 hold the swipe-refresh
        // root and recycler view.
        viewIdMap.put(R.id.shimmer_view_dont_miss_container, 7);
        viewIdMap.put(R.id.progressbar, 8);
    }
    public final LinearLayout containerLayout;
    public final CardBaseBinding shimmerFirst;
    public final CardBaseBinding shimmerSecond;
    public final CardBaseBinding shimmerThird;
    public final CardBaseBinding shimmerFourth;
    /**
     * The -1 start value is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public NewsCategoriesBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }
    // The views are mapped once and shared by every cast below.
    private NewsCategoriesBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((ProgressBar) bindings[8]), ((RecyclerView) bindings[2]), ((SwipeRefreshLayout) bindings[0]), ((ShimmerFrameLayout) bindings[7]) );
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.shimmerFirst = (CardBaseBinding) bindings[3];
        // Links the child to this binding, so it is treated as part of this binding rather than
        // standing alone; the same holds for the next three.
        setContainedBinding(this.shimmerFirst);
        this.shimmerSecond = (CardBaseBinding) bindings[4];
        setContainedBinding(this.shimmerSecond);
        this.shimmerThird = (CardBaseBinding) bindings[5];
        setContainedBinding(this.shimmerThird);
        this.shimmerFourth = (CardBaseBinding) bindings[6];
        setContainedBinding(this.shimmerFourth);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        view.setTag(in.obmeria.obmeria.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, but executeBindings tests both bits together, so
            // the adapter is still reset.
            dirtyFlags = 0x2L;
        }
        // Each child is invalidated before this binding asks for its own rebind.
        shimmerFirst.invalidateAll();
        shimmerSecond.invalidateAll();
        shimmerThird.invalidateAll();
        shimmerFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole binding pending, even when this binding's own flags are
        // zero.
        if (shimmerFirst.hasPendingBindings()) {
            return true;
        }
        if (shimmerSecond.hasPendingBindings()) {
            return true;
        }
        if (shimmerThird.hasPendingBindings()) {
            return true;
        }
        if (shimmerFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass takes the owner first, then each child gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        shimmerFirst.setLifecycleOwner(lifecycleOwner);
        shimmerSecond.setLifecycleOwner(lifecycleOwner);
        shimmerThird.setLifecycleOwner(lifecycleOwner);
        shimmerFourth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsDontMissAdapter paginator = null;
        NewsCategoriesViewModel viewModel = this.viewModel;

        // Mask 0x3 matches either bit: after setViewModel alone the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the paginator is read; a null view model leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    paginator = viewModel.paginator;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null paginator the recycler view's adapter is set to null.
            this.recyclerView.setAdapter(paginator);
        }
        // The children are flushed on every pass, whatever this binding's flags were.
        this.shimmerFirst.executePendingBindings();
        this.shimmerSecond.executePendingBindings();
        this.shimmerThird.executePendingBindings();
        this.shimmerFourth.executePendingBindings();
    }
	/**
	 * Sets the view model.
	 *
	 * @param viewModel the new view model
	 */
	@Override
    public void setViewModel(NewsCategoriesViewModel viewModel) {
    	// The field is written before the flag is set, so the next executeBindings sees the new
    	// model.
    	this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind request comes after the flag and the notification, so the scheduled pass
        // finds bit 0x1 set.
        super.requestRebind();
    }
}
