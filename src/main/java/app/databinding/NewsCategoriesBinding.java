/*
 * Binds the news-categories screen. The constructor maps ten view slots, four of them shimmer
 * placeholder bindings included inside the container, and passes the shared views to the base
 * class. Each executeBindings() pass sets the RecyclerView adapter from the view model's paginator
 * on the first bind or after a new view model, then always drives the four includes.
 * invalidateAll(), hasPendingBindings() and setLifecycleOwner() also fan out to all four includes,
 * so the placeholders stay in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;
import app.news.adapter.NewsDontMissAdapter;

public class NewsCategoriesBinding extends AbstractNewsCategoriesBinding {

    /**
     * Slots 3 to 6 are filled by inflating content_shimmer_dontmiss four times inside the view in
     * slot 1, the container.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Gives the id-only views fixed slots: shimmer container 7, progress bar 8, breadcrumbs 9,
     * matching the casts in the constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 2 marks a new view model and bit 4 the first bind; -1 keeps every bit set until the
     * constructor's invalidateAll() leaves only 4.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout containerLayout;
    public final CardBaseBinding shimmerItemOne;
    public final CardBaseBinding shimmerItemTwo;
    public final CardBaseBinding shimmerItemThree;
    public final CardBaseBinding shimmerItemFour;

    static {
        includedLayouts.setIncludes(1, new String[]{"content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss});
        viewIndexMap.put(R.id.shimmer_view_dont_miss_container, 7);
        viewIndexMap.put(R.id.progressbar, 8);
        viewIndexMap.put(R.id.breadcrumbs_view, 9);
    }

    public NewsCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and handed over here
    private NewsCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the RecyclerView and slots 7 to 9 the id-mapped views; the argument order must
        // match the base constructor.
        super(bindingComponent, root, 0, (BreadcrumbsView) bindings[9], (ProgressBar) bindings[8], (RecyclerView) bindings[2], (ShimmerFrameLayout) bindings[7]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Included shimmer layouts point back to this binding
        this.shimmerItemOne = (CardBaseBinding) bindings[3];
        // hasPendingBindings(), invalidateAll(), executeBindings() and setLifecycleOwner() use all four
        // includes without a check, so each include must be present in the layout.
        if (this.shimmerItemOne != null) {
            setContainedBinding(this.shimmerItemOne);
        }
        this.shimmerItemTwo = (CardBaseBinding) bindings[4];
        if (this.shimmerItemTwo != null) {
            setContainedBinding(this.shimmerItemTwo);
        }
        this.shimmerItemThree = (CardBaseBinding) bindings[5];
        if (this.shimmerItemThree != null) {
            setContainedBinding(this.shimmerItemThree);
        }
        this.shimmerItemFour = (CardBaseBinding) bindings[6];
        if (this.shimmerItemFour != null) {
            setContainedBinding(this.shimmerItemFour);
        }
        this.recyclerView.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, one at a time, and the first one with pending
        // work ends the check.
        if (this.shimmerItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItemThree.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so an earlier bit 2 is dropped; bit 4 alone still
            // passes mask 6, so the adapter is set again anyway.
            this.mDirtyFlags = 4L;
        }
        // The includes are invalidated before the rebind is requested, and the pass that follows
        // executes them too.
        this.shimmerItemOne.invalidateAll();
        this.shimmerItemTwo.invalidateAll();
        this.shimmerItemThree.invalidateAll();
        this.shimmerItemFour.invalidateAll();
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        NewsDontMissAdapter adapter;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setViewModel() during the pass leaves
        // bit 2 for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsCategoriesViewModel viewModel1 = this.viewModel;
        // Mask 6 covers bits 2 and 4. After invalidateAll() alone with no view model, 4 & 6 = 4
        // and the adapter is set to null. After setViewModel(vm), 2 & 6 = 2 and vm.paginator is
        // set.
        long flags = dirtyFlags & 6L;
        if ((flags != 0L) && (viewModel1 != null)) {
            adapter = viewModel1.paginator;
        } else {
            adapter = null;
        }
        if (flags != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
        // The includes are executed on every pass, whatever this binding's own flags are.
        this.shimmerItemOne.executePendingBindings();
        this.shimmerItemTwo.executePendingBindings();
        this.shimmerItemThree.executePendingBindings();
        this.shimmerItemFour.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerItemOne.setLifecycleOwner(lifecycleOwner);
        this.shimmerItemTwo.setLifecycleOwner(lifecycleOwner);
        this.shimmerItemThree.setLifecycleOwner(lifecycleOwner);
        this.shimmerItemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(NewsCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is the one that mask 6 in executeBindings() reacts to.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        // This only schedules a pass; the adapter changes when executeBindings() runs.
        super.requestRebind();
    }

}
