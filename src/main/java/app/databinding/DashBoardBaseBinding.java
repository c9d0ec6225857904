/*
 * Abstract data-binding base for the dashboard layout. Subclasses pass in the inflated root, the
 * tab strip and the pager, and must implement setFragment to receive the dashboard fragment.
 * Callers get an instance through inflate, which lets DataBindingUtil build the concrete binding
 * for R.layout.dash_board_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.obmeria.obmeria.ui.main.fragment.DashBoardFragment;
import in.obmeria.obmeria.R;

public abstract class DashBoardBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    static {
        ZERO = 0;
    }

    public DashBoardBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        super((bindingComponent), (root), (localFieldCount));
        // views
        this.tabLayout = (tabLayout);
        this.viewPager = (viewPager);
    }

    public abstract void setFragment(@Nullable DashBoardFragment fragment);

    /**
     * The result is typed by generic inference. The binding DataBindingUtil creates for this
     * layout must therefore be a DashBoardBaseBinding subclass, or the caller gets a
     * ClassCastException.
     */
    public static DashBoardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dash_board_fragment, parent, attachToParent);
    }
}
