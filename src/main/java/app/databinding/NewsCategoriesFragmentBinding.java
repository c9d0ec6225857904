/*
 * Binds the news-categories fragment layout, where the RecyclerView's adapter is the only bound
 * value, read from the view model's paginator. Four shimmer placeholder cards come from included
 * layouts and are child bindings of this one. The constructor maps nine slots and passes four
 * views to NewsCategoriesBaseBinding. It then registers each child with setContainedBinding and
 * requests a first rebind. Every pending-state, invalidation, binding and lifecycle call handles
 * this binding first and then the four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.news.adapter.NewsDontMissAdapter;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;

public class NewsCategoriesFragmentBinding extends NewsCategoriesBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // One include group sits under slot 1 and fills slots 3 to 6 from the same
        // content_shimmer_dontmiss layout. The two id lookups fill slots 7 and 8, for nine slots
        // in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss", "content_shimmer_dontmiss"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view_dont_miss_container, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
    }

    // views
    @NonNull
    public final LinearLayout contentContainer;
    public final CardBaseBinding shimmerItem0;
    public final CardBaseBinding shimmerItem1;
    public final CardBaseBinding shimmerItem2;
    public final CardBaseBinding shimmerItem3;

    public NewsCategoriesFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // the layout's views are mapped once and then handed to the base binding
    private NewsCategoriesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the SwipeRefreshLayout, the list is slot 2, the progress bar slot
        // 8 and the shimmer container slot 7.
        super(bindingComponent, root, 0, ((ProgressBar) bindings[8]), ((RecyclerView) bindings[2]), ((SwipeRefreshLayout) bindings[0]), ((ShimmerFrameLayout) bindings[7]));
        this.contentContainer = ((LinearLayout) bindings[1]);
        this.contentContainer.setTag(null);
        // The include bindings are cast to CardBaseBinding and marked as contained so that they
        // are bound as part of this one.
        this.shimmerItem0 = ((CardBaseBinding) bindings[3]);
        setContainedBinding(this.shimmerItem0);
        this.shimmerItem1 = ((CardBaseBinding) bindings[4]);
        setContainedBinding(this.shimmerItem1);
        this.shimmerItem2 = ((CardBaseBinding) bindings[5]);
        setContainedBinding(this.shimmerItem2);
        this.shimmerItem3 = ((CardBaseBinding) bindings[6]);
        setContainedBinding(this.shimmerItem3);
        // views
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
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
        // The own flags are checked first. Otherwise each child is asked in turn, and the first
        // that has work pending makes the result true.
        if (this.shimmerItem0.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind; each child is also invalidated so that they redraw
            // alongside the parent.
            mDirtyFlags = 2;
        }
        this.shimmerItem0.invalidateAll();
        this.shimmerItem1.invalidateAll();
        this.shimmerItem2.invalidateAll();
        this.shimmerItem3.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsCategoriesViewModel viewModelVal = this.viewModel;
        NewsDontMissAdapter paginator = null;
        // Either bit 1 (view model changed) or bit 2 (full rebind) reassigns the adapter. For
        // example, flags 2 & 3 = 2 after invalidateAll, so the adapter is set even while the view
        // model is still null; in that case it is set to null.
        boolean lDataBinding3L = ((dirtyFlags & 0x3L) != 0);
        if (lDataBinding3L) {
            // read viewModel.paginator
            if (viewModelVal != null) {
                paginator = viewModelVal.paginator;
            }
        }
        boolean lDataBinding3L2 = ((dirtyFlags & 0x3L) != 0);
        if (lDataBinding3L2) {
            this.recyclerView.setAdapter(paginator);
        }
        // the included shimmer placeholders bind themselves afterwards
        this.shimmerItem0.executePendingBindings();
        this.shimmerItem1.executePendingBindings();
        this.shimmerItem2.executePendingBindings();
        this.shimmerItem3.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to all four included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem0.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem1.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem2.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable NewsCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to read the paginator again and set it on
            // the list.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // dirty flags: 1 view model, 2 full rebind
    public long mDirtyFlags = -1L;
}
