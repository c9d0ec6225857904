/*
 * Connects a layout holding a breadcrumbs view and a recycler view to a NewsViewModel, so that the
 * list shows the model's categories adapter. The constructor maps the inflated views into a slot
 * array, passes slots 2 and 1 to the parent, and marks everything dirty. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then pushes the adapter to the list when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.CategoriesAdapter;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.NewsViewModel;

public class BreadcrumbsBinding extends NewsFragmentBinding  {

    /**
     * Puts the breadcrumbs view id at slot 2 of the mapped-views array, so mapBindings can find
     * that view by id.
     */
    public static final SparseIntArray breadcrumbIds = new SparseIntArray();
    static {
        breadcrumbIds.put(R.id.breadcrumbs_view, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind. The -1 start leaves every
     * bit pending until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public BreadcrumbsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Asks for three slots: 0 is the root, 1 is the recycler view and 2 is the breadcrumbs
        // view.
        this(component, root, ViewDataBinding.mapBindings(component, root,  3, null, breadcrumbIds));
    }
    private BreadcrumbsBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (in.obmeria.obmeria.core.BreadcrumbsView) objects[2]
                , (androidx.recyclerview.widget.RecyclerView) objects[1]
        );
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);
        mRecyclerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is folded into the full rebind;
            // executeBindings treats both bits the same through its 0x3 mask.
            dirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets bits for the next pass, and those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsViewModel model = mViewModel;
        CategoriesAdapter adapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the adapter stays null, and setAdapter(null) leaves the list with
            // no adapter.
            if (model != null) {
                adapter = model.categoriesAdapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setViewModel(@Nullable NewsViewModel data) {
        this.mViewModel = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
