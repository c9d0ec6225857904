/*
 * Abstract base for the news-categories layout bindings. It keeps the progress bar, list,
 * swipe-refresh container and shimmer container handed in by subclasses, and holds the
 * NewsCategoriesViewModel that their setViewModel stores. It also offers inflate for
 * R.layout.news_categories_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;
import in.obmeria.obmeria.R;

public abstract class NewsCategoriesBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerViewDontMissContainer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    public NewsCategoriesViewModel viewModel;

    static {
        ZERO = 0;
    }

    /**
     * Swipe-refresh comes before the shimmer container in the parameter list, while the fields are
     * assigned in another order. Callers must follow the parameter order, not the field order.
     */
    public NewsCategoriesBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ShimmerFrameLayout shimmerViewDontMissContainer) {
        super((bindingComponent), (root), (localFieldCount));
        // views
        this.progressbar = (progressbar);
        this.recyclerView = (recyclerView);
        this.shimmerViewDontMissContainer = (shimmerViewDontMissContainer);
        this.swipeRefresh = (swipeRefresh);
    }

    public abstract void setViewModel(@Nullable NewsCategoriesViewModel viewModel);

    /**
     * DataBindingUtil picks the binding class for the layout, and the generic result is cast to
     * this type, so that class must be a subclass of it.
     */
    public static NewsCategoriesBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.news_categories_fragment, parent, attachToParent);
    }
}
