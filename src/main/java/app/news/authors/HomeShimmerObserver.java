/*
 * Drives the home screen's four section loading placeholders and its pull-to-refresh indicator
 * from a stream of Resource updates. The observer keeps the fragment and, on each change, reads
 * the status: LOADING starts and shows all four shimmers, ERROR stops and hides all four and ends
 * refreshing, and SUCCESS stops and hides only the section whose data key matches, then ends
 * refreshing. Every view is reached afresh through HomeFragment.bindingOf, so the fragment's
 * binding must be set whenever an update arrives.
 */
package app.news.authors;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.obmeria.obmeria.ui.main.fragment.HomeFragment;

import app.data.resource.Resource;
import app.data.resource.ResourceStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered as an Observer of Object, it casts each value to Resource, so a value of any other
 * type fails with a ClassCastException.
 */
public final class HomeShimmerObserver<T> implements Observer<Object> {
    /**
     * The fragment whose binding views are updated; it is held for the observer's whole life.
     */
    public final HomeFragment fragment;

    public HomeShimmerObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A null value passes the cast but fails at getStatus with a NullPointerException before
        // any view changes.
        Resource resource = (Resource) o;
        // Only SUCCESS, ERROR and LOADING act; any other state leaves the views untouched.
        switch (resource.getStatus()) {
            case SUCCESS: {
                // the resource data names the section whose loading finished
                Object data = resource.getData();
                // Keys are matched with equals against literal strings, in order; the third
                // literal goes with section four and the fourth with section three. Data matching
                // no key changes no shimmer but still ends refreshing.
                if (Intrinsics.areEqual(data, "43345")) {
                    // The null checks cover a binding in which this view is absent; stopShimmer
                    // halts the animation and setVisibility(8), View.GONE, removes the frame from
                    // layout.
                    ShimmerFrameLayout shimmer = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                    }
                    // Same view as the shimmer above, reread as a FrameLayout to change its
                    // visibility.
                    FrameLayout frame = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                    if (frame != null) {
                        frame.setVisibility(8);
                    }
                } else if (Intrinsics.areEqual(data, "173")) {
                    ShimmerFrameLayout shimmer = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                    }
                    FrameLayout frame = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                    if (frame != null) {
                        frame.setVisibility(8);
                    }
                } else if (Intrinsics.areEqual(data, "155")) {
                    ShimmerFrameLayout shimmer = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                    }
                    FrameLayout frame = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                    if (frame != null) {
                        frame.setVisibility(8);
                    }
                } else if (Intrinsics.areEqual(data, "157")) {
                    ShimmerFrameLayout shimmer = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                    if (shimmer != null) {
                        shimmer.stopShimmer();
                    }
                    FrameLayout frame = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                    if (frame != null) {
                        frame.setVisibility(8);
                    }
                }
                // Runs for every SUCCESS, matched key or not; unlike the shimmer fields, refresh
                // is not null-checked, so the binding must contain it.
                SwipeRefreshLayout swipeRefreshLayout = HomeFragment.bindingOf(this.fragment).refresh;
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The error branch does not read the data key, so it hides every placeholder at once;
            // otherwise shimmers started by LOADING would keep animating.
            case ERROR: {
                ShimmerFrameLayout sectionOneShimmer = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                if (sectionOneShimmer != null) {
                    sectionOneShimmer.stopShimmer();
                }
                FrameLayout sectionOneLayout = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                if (sectionOneLayout != null) {
                    sectionOneLayout.setVisibility(8);
                }
                ShimmerFrameLayout sectionTwoShimmer = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                if (sectionTwoShimmer != null) {
                    sectionTwoShimmer.stopShimmer();
                }
                FrameLayout sectionTwoLayout = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                if (sectionTwoLayout != null) {
                    sectionTwoLayout.setVisibility(8);
                }
                ShimmerFrameLayout sectionThreeShimmer = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                if (sectionThreeShimmer != null) {
                    sectionThreeShimmer.stopShimmer();
                }
                FrameLayout sectionThreeLayout = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                if (sectionThreeLayout != null) {
                    sectionThreeLayout.setVisibility(8);
                }
                ShimmerFrameLayout sectionFourShimmer = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                if (sectionFourShimmer != null) {
                    sectionFourShimmer.stopShimmer();
                }
                FrameLayout sectionFourLayout = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                if (sectionFourLayout != null) {
                    sectionFourLayout.setVisibility(8);
                }
                // Stops the refresh indicator, as SUCCESS does.
                SwipeRefreshLayout swipeRefreshLayout = HomeFragment.bindingOf(this.fragment).refresh;
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Resets all four placeholders to visible (setVisibility(0), View.VISIBLE) and
            // animating, so a new load restarts every section's shimmer even where SUCCESS had
            // hidden it.
            case LOADING: {
                ShimmerFrameLayout sectionOneShimmer = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                if (sectionOneShimmer != null) {
                    sectionOneShimmer.startShimmer();
                }
                FrameLayout sectionOneLayout = HomeFragment.bindingOf(this.fragment).sectionOneShimmer;
                if (sectionOneLayout != null) {
                    sectionOneLayout.setVisibility(0);
                }
                ShimmerFrameLayout sectionTwoShimmer = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                if (sectionTwoShimmer != null) {
                    sectionTwoShimmer.startShimmer();
                }
                FrameLayout sectionTwoLayout = HomeFragment.bindingOf(this.fragment).sectionTwoShimmer;
                if (sectionTwoLayout != null) {
                    sectionTwoLayout.setVisibility(0);
                }
                ShimmerFrameLayout sectionThreeShimmer = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                if (sectionThreeShimmer != null) {
                    sectionThreeShimmer.startShimmer();
                }
                FrameLayout sectionThreeLayout = HomeFragment.bindingOf(this.fragment).sectionThreeShimmer;
                if (sectionThreeLayout != null) {
                    sectionThreeLayout.setVisibility(0);
                }
                ShimmerFrameLayout sectionFourShimmer = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                if (sectionFourShimmer != null) {
                    sectionFourShimmer.startShimmer();
                }
                FrameLayout sectionFourLayout = HomeFragment.bindingOf(this.fragment).sectionFourShimmer;
                if (sectionFourLayout != null) {
                    sectionFourLayout.setVisibility(0);
                }
                // LOADING leaves the refresh indicator as it is; only SUCCESS and ERROR turn it
                // off.
                return;
            }
            default:
                return;
        }
    }
}
