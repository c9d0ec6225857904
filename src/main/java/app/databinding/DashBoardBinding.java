/*
 * Binds the dashboard layout, whose only bound work is linking the tab strip to the pager through
 * TextBindings.bindTabs. The constructor's invalidateAll sets bit 2, and executeBindings takes and
 * clears that bit under the lock. So the link is made on the first pass and again only after
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.DashBoardFragment;
import support.text.adapters.TextBindings;

public class DashBoardBinding extends DashBoardBaseBinding {

	/**
	 * Maps the pager id to slot 2, which the constructor passes on as the ViewPager2. The static
	 * block at the end of the class fills it.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags = -1;
	public final CoordinatorLayout rootLayout;

	public DashBoardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private DashBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The pager is found through sViewsWithIds, so only the root and the tab layout have tags
		// to clear.
		super(bindingComponent, root, 0, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tabLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 2) != 0) {
			TextBindings.bindTabs(this.tabLayout, this.viewPager);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public void setFragment(DashBoardFragment fragment) {
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pager, 2);
	}
}
