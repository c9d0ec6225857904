/*
 * Connects a layout with a breadcrumbs view and a recycler view to a NewsViewModel, so that the
 * list uses the model's categories adapter. The constructor fills a three-slot view array, gives
 * the breadcrumbs view and list to the parent, and marks all bindings dirty. setViewModel and
 * invalidateAll only set bits and request a rebind. executeBindings applies the change later: it
 * reads and clears the bits under the lock, then sets the adapter when any relevant bit is set.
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

public class BreadcrumbsListBinding extends NewsFragmentBinding {
    /**
     * Puts the breadcrumbs view at slot 2 when mapBindings walks the view tree.
     */
    public static final SparseIntArray breadcrumbIds = new SparseIntArray();
    static {
        breadcrumbIds.put(R.id.breadcrumbs_view, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * 0x1 marks a new view model and 0x2 a full rebind. The field starts at -1, which the
     * constructor's invalidateAll replaces with 0x2.
     */
    public long dirtyFlags = -1L;

    public BreadcrumbsListBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the root, slot 1 the recycler view and slot 2 the breadcrumbs view.
        this(component, root, ViewDataBinding.mapBindings(component, root,  3, null, breadcrumbIds));
    }
    private BreadcrumbsListBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (in.obmeria.obmeria.core.BreadcrumbsView) objects[2]
                , (androidx.recyclerview.widget.RecyclerView) objects[1]
        );
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);
        mRecyclerView.setTag(null);
        // Keeps this binding on the root view under R.id.dataBinding, so lookups from the view
        // return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because the 0x3 mask in executeBindings reacts to 0x2
            // exactly as it does to 0x1.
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
            // Reading and clearing in one locked step keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsViewModel model = mViewModel;
        CategoriesAdapter adapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the adapter null, so the list is given no adapter.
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
