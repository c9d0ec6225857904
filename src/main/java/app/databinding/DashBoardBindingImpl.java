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

/**
 * Implementation class for {@link DashBoardBaseBinding}
 *
 */
public class DashBoardBindingImpl extends DashBoardBaseBinding {

    /**
     * Only the pager is found by id, at slot 2. Slot 0 is the root and slot 1 is the tab layout,
     * which gives mapBindings a size of 3.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pager, 2);
    }
    public final CoordinatorLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings is true from the start.
     */
    public long dirtyFlags = -1;
	/**
	 * Instantiates a new dash board binding impl.
	 *
	 * @param bindingComponent the binding component
	 * @param view the view
	 */
	public DashBoardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }
    // The views are mapped once and shared by every cast below.
    private DashBoardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Super takes the pager from slot 2 ahead of the tab layout from slot 1. A subclass must
        // keep this order.
        super(bindingComponent, view, 0, ((ViewPager2) bindings[2]), ((TabLayout) bindings[1]) );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the root and tab layout once the views are mapped.
        this.tabLayout.setTag(null);
        view.setTag(in.obmeria.obmeria.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all earlier bits with the single bit that executeBindings checks.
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
        // Taking a copy and clearing it in one locked step keeps a bit set during this pass from
        // being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // TextBindings.bindTabs receives the tab layout and pager only while bit 0x2 is pending, first set
        // by the constructor through invalidateAll.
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
