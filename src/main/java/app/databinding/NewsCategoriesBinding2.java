/*
 * Binds a news-categories screen by mapping the inflated views into fields, nesting four included
 * card bindings, and setting the view model's paginator adapter on the recycler view. Changes are
 * tracked in one dirty-flag word: setViewModel raises bit 2, invalidateAll() sets bit 4, and
 * executeBindings() takes and clears the flags under the lock before it reads the view model.
 * Invalidation, the lifecycle owner and pending-binding checks are all passed down to the four
 * cards. After its own work, executeBindings() always asks each card to run its own pending
 * bindings.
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

public class NewsCategoriesBinding2 extends AbstractNewsCategoriesBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The layout maps to ten view slots. Slot 1, the content layout, holds four includes of
        // the content_shimmer_dontmiss layout placed in slots 3 to 6, and the constructor reads
        // these back as the four cards.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1,
            new String[] {"content_shimmer_dontmiss", "content_shimmer_dontmiss",
                "content_shimmer_dontmiss", "content_shimmer_dontmiss"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss,
                R.layout.content_shimmer_dontmiss, R.layout.content_shimmer_dontmiss});
        // These views have ids but no binding expressions. mapBindings puts each one in the slot
        // given here, so slot 7 is the shimmer container, 8 the progress bar and 9 the breadcrumbs
        // view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shimmer_view_dont_miss_container, 7);
        VIEW_IDS.put(R.id.progressbar, 8);
        VIEW_IDS.put(R.id.breadcrumbs_view, 9);
    }

    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final CardBaseBinding dontMissOne;
    public final CardBaseBinding dontMissTwo;
    public final CardBaseBinding dontMissThree;
    public final CardBaseBinding dontMissFour;
    /**
     * -1 marks every bit dirty until invalidateAll() in the constructor sets it to 4.
     */
    public long dirtyFlags = -1L;

    public NewsCategoriesBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns a 10-element array indexed by the slot
        // numbers above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    // Takes the mapped views so they can be passed on to the superclass constructor
    private NewsCategoriesBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 9, 8, 2 and 7 go to the superclass, which holds the breadcrumbs, progress bar,
        // recycler view and shimmer container fields. A view of another type in one of these slots
        // fails here with ClassCastException.
        super(bindingComponent, view, 0, (BreadcrumbsView) bindings[9], (ProgressBar) bindings[8],
                (RecyclerView) bindings[2], (ShimmerFrameLayout) bindings[7]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // A card missing from its slot stays null, and setContainedBinding is skipped.
        this.dontMissOne = (CardBaseBinding) bindings[3];
        if (this.dontMissOne != null) {
            setContainedBinding(this.dontMissOne);
        }
        this.dontMissTwo = (CardBaseBinding) bindings[4];
        if (this.dontMissTwo != null) {
            setContainedBinding(this.dontMissTwo);
        }
        this.dontMissThree = (CardBaseBinding) bindings[5];
        if (this.dontMissThree != null) {
            setContainedBinding(this.dontMissThree);
        }
        this.dontMissFour = (CardBaseBinding) bindings[6];
        if (this.dontMissFour != null) {
            setContainedBinding(this.dontMissFour);
        }
        this.recyclerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Runs last because it reaches into all four card fields and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock keeps any bit a setter raises during the
        // pass for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsCategoriesViewModel viewModel = this.viewModel;
        // Stays null when the view model is null, so in that case the recycler view is given a
        // null adapter.
        NewsDontMissAdapter paginatorAdapter = null;
        // Mask 6 covers bit 2 from setViewModel and bit 4 from invalidateAll(). The first pass gives 4 & 6 =
        // 4, so the adapter is set once at start.
        long viewModelDirty = dirtyFlags & 6;
        if (viewModelDirty != 0) {

            if (viewModel != null) {
                // read viewModel.paginator
                paginatorAdapter = viewModel.paginator;
            }
        }
        if (viewModelDirty != 0) {
            this.recyclerView.setAdapter(paginatorAdapter);
        }
        // The cards run their bindings on every pass, even when this binding had no dirty bits.
        this.dontMissOne.executePendingBindings();
        this.dontMissTwo.executePendingBindings();
        this.dontMissThree.executePendingBindings();
        this.dontMissFour.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so it replaces a bit 2 already raised. Bit 4 also
            // lies inside mask 6, so the adapter is still read again.
            dirtyFlags = 4;
        }
        // Every card gets the same call, and requestRebind() runs only after all of them.
        this.dontMissOne.invalidateAll();
        this.dontMissTwo.invalidateAll();
        this.dontMissThree.invalidateAll();
        this.dontMissFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding or any of the four cards is dirty. The
            // cards are checked in order and the first true returns.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dontMissOne.hasPendingBindings()) {
            return true;
        }
        if (this.dontMissTwo.hasPendingBindings()) {
            return true;
        }
        if (this.dontMissThree.hasPendingBindings()) {
            return true;
        }
        if (this.dontMissFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewsCategoriesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks a view model change for the next executeBindings() pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each nested card gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dontMissOne.setLifecycleOwner(lifecycleOwner);
        dontMissTwo.setLifecycleOwner(lifecycleOwner);
        dontMissThree.setLifecycleOwner(lifecycleOwner);
        dontMissFour.setLifecycleOwner(lifecycleOwner);
    }

}
