/*
 * Holds the root coordinator layout and the breadcrumbs view of one layout as final fields, so
 * callers can reach those two views directly.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import in.obmeria.obmeria.core.BreadcrumbsView;

public final class BreadcrumbsHolder {

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final BreadcrumbsView breadcrumbsView;

    public BreadcrumbsHolder(@NonNull CoordinatorLayout rootLayout, @NonNull BreadcrumbsView breadcrumbsView,
            @NonNull FragmentContainerView breadCrumbsFragment, @NonNull TextView progressTv) {
        this.rootLayout = rootLayout;
        this.breadcrumbsView = breadcrumbsView;
    }
}
