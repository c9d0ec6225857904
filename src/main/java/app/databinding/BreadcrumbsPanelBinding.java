/*
 * Ties a layout's recycler view to the categories adapter of a NewsViewModel, beside a breadcrumbs
 * view that gets no bindings. Construction maps three view slots, hands two of them to the parent,
 * and triggers a full invalidation. Setting the view model ORs in bit 0x1, and invalidating
 * assigns 0x2. Each path requests a rebind, and executeBindings then applies the adapter whenever
 * either bit was pending. Flag reads and writes happen inside synchronized blocks, so setters and
 * the binding pass can run on different threads.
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

public class BreadcrumbsPanelBinding extends NewsFragmentBinding {
    /**
     * Gives the breadcrumbs view slot 2 in the array built by mapBindings.
     */
    public static final SparseIntArray breadcrumbIds = new SparseIntArray();
    static {
        breadcrumbIds.put(R.id.breadcrumbs_view, 2);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Bit 0x1 means a new view model and 0x2 a full rebind. The field holds -1 until invalidateAll
     * in the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public BreadcrumbsPanelBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: 0 is the root, 1 the list and 2 the breadcrumbs view.
        this(component, root, ViewDataBinding.mapBindings(component, root,  3, null, breadcrumbIds));
    }
    private BreadcrumbsPanelBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (in.obmeria.obmeria.core.BreadcrumbsView) objects[2]
                , (androidx.recyclerview.widget.RecyclerView) objects[1]
        );
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);
        mRecyclerView.setTag(null);
        // Tags the root with this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which is harmless because executeBindings tests 0x3 as a
            // whole.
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
            // The flags are taken and reset together under the lock, so no bit a setter adds
            // mid-pass goes missing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewsViewModel model = mViewModel;
        CategoriesAdapter adapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // If no model is set, setAdapter receives null.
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
