/*
 * Binds a dashboard layout by mapping the inflated view tree to a root coordinator layout, a tab
 * layout and a pager, then passing the tab layout and pager to TextBindings.bindTabs on a rebind.
 * The constructor maps the views, tags this binding onto the root view and calls invalidateAll,
 * which sets dirty bit 0x2 and schedules a rebind. executeBindings later takes and clears the
 * flags under the object lock and acts only if that bit was set. The dirtyFlags field is shared
 * between the invalidating and binding sides and is only touched inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.DashBoardFragment;
import support.text.adapters.TextBindings;

public class DashBoardBinding2 extends DashBoardBaseBinding {

    /**
     * Puts the pager's id at slot 2 of the array mapBindings fills; slots 0 and 1, read as the
     * root and tab layout, are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.pager, 2);
    }
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags = -1;
    public DashBoardBinding2(DataBindingComponent bindingComponent, View view) {
        // The count 3 sizes the bindings array to hold slots 0 to 2 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }
    // The views are mapped once and shared by every cast below.
    private DashBoardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((ViewPager2) bindings[2]), ((TabLayout) bindings[1]) );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Storing the binding under the dataBinding id lets it be looked up again from its root
        // view.
        view.setTag(in.obmeria.obmeria.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits; 0x2 is the only bit executeBindings checks.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means an invalidation that arrives during
            // binding sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The tab layout and pager go to TextBindings.bindTabs only when an invalidation is pending. The
        // constructor causes the first one.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.bindTabs(this.tabLayout, viewPager);
        }
    }

	/**
	 * Sets the fragment.
	 *
	 * @param fragment the new fragment
	 */
	@Override
    public void setFragment(DashBoardFragment fragment) {

    }
}
