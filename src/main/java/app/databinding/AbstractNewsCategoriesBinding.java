/*
 * Base for the news-categories screen bindings. It holds the breadcrumbs, progress bar,
 * RecyclerView and shimmer views that a subclass's constructor takes from its mapped view array.
 * It also holds the viewModel that the subclass's executeBindings() reads. In the shown
 * subclasses, setViewModel() stores the model and marks it dirty so the adapter is bound again.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;

public abstract class AbstractNewsCategoriesBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final BreadcrumbsView breadcrumbsView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public NewsCategoriesViewModel viewModel;

    /**
     * Each view reference is set once here and never replaced, because the fields are final;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    public AbstractNewsCategoriesBinding(Object bindingComponent, View root, int localFieldCount, BreadcrumbsView breadcrumbsView, ProgressBar progressBar, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.breadcrumbsView = breadcrumbsView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(NewsCategoriesViewModel viewModel);
}
