/*
 * Abstract data-binding type for the home fragment layout. It holds the tab and content recycler
 * views, tab layout, refresh layout, four shimmer layouts and view pager that a subclass supplies,
 * plus the HomeViewModel that subclass sets. Callers get an instance from inflate, which lets
 * DataBindingUtil build the concrete binding for home_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;
import in.obmeria.obmeria.R;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout4;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // The same views under the names HomeShimmerObserver reads: a shimmer per section (43345, 173,
    // 157, 155) and the refresh layout
    public final com.facebook.shimmer.ShimmerFrameLayout sectionOneShimmer, sectionTwoShimmer, sectionThreeShimmer, sectionFourShimmer;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    /**
     * Holds null until a subclass's setViewModel or other code assigns it.
     */
    public HomeViewModel mViewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView tabRecyclerView, com.google.android.material.tabs.TabLayout tabLayout, androidx.recyclerview.widget.RecyclerView contentRecyclerView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2
            , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout4, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount
                );
        this.tabRecyclerView = tabRecyclerView;
        this.tabLayout = tabLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.shimmerLayout1 = shimmerLayout1;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.shimmerLayout4 = shimmerLayout4;
        this.viewPager = viewPager;
        // The section aliases are shifted by one against the numbered shimmers: section one is
        // shimmerLayout2, two is shimmerLayout3, three is shimmerLayout4, and four wraps back to
        // shimmerLayout1. Each alias is the same view object, so a change made through either name
        // reaches the same view.
        this.sectionOneShimmer = shimmerLayout2;
        this.sectionTwoShimmer = shimmerLayout3;
        this.sectionThreeShimmer = shimmerLayout4;
        this.sectionFourShimmer = shimmerLayout1;
        // refresh and swipeRefreshLayout point to one SwipeRefreshLayout.
        this.refresh = swipeRefreshLayout;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * attachToParent decides whether the inflated root joins parent; with true, parent must not be
     * null. The result type is inferred, so the binding DataBindingUtil creates for home_fragment
     * has to extend this class.
     */
    public static HomeBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_fragment, parent, attachToParent);
    }
}
