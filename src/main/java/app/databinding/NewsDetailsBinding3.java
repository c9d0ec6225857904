package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

/**
 * Base binding for the news details screen.
 *
 */
public abstract class NewsDetailsBinding3 extends ViewDataBinding {
    /**
     * The app bar.
     */
    public final AppBarLayout appBar;
    /**
     * The chip group.
     */
    public final ChipGroup chipGroup;
    /**
     * The container.
     */
    public final LinearLayout container;
    /**
     * The first text.
     */
    public final AppCompatTextView firstText;
    /**
     * The image view.
     */
    public final AppCompatImageView imageView;
    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;
    /**
     * The second text.
     */
    public final AppCompatTextView secondText;
    /**
     * The shimmer view.
     */
    public final ShimmerFrameLayout shimmerView;
    /**
     * The third text.
     */
    public final AppCompatTextView thirdText;
    /**
     * The title view.
     */
    public final AppCompatTextView titleView;

	/**
	 * Instantiates a new news details view.
	 *
	 * @param _bindingComponent the _binding component
	 * @param _root the _root
	 * @param _localFieldCount the _local field count
	 * @param appBar the app bar
	 * @param articleTitle the article title
	 * @param chipGroup the chip group
	 * @param imageView the image view
	 * @param recyclerView the recycler view
	 * @param nestedScroll the nested scroll
	 * @param articleCardView the article card view
	 * @param container the container
	 * @param shimmerView the shimmer view
	 * @param articleTypeText the article type text
	 * @param sourceText the source text
	 * @param publishedDate the published date
	 */
	public NewsDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount , AppBarLayout appBar,  AppCompatTextView articleTitle,  ChipGroup chipGroup,  AppCompatImageView imageView,  RecyclerView recyclerView,  NestedScrollView nestedScroll,  CardView articleCardView,  LinearLayout container,  ShimmerFrameLayout shimmerView,  AppCompatTextView articleTypeText,  AppCompatTextView sourceText,  AppCompatTextView publishedDate) {
        // A subclass must pass the views in exactly this order. Four arguments share the
        // AppCompatTextView type, so a swap compiles without error.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // articleTitle is kept as titleView. Parameter and field names differ, so the two are
        // matched by position.
        this.titleView = articleTitle;
        this.chipGroup = chipGroup;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // The container and shimmer view are kept as passed. The ShimmerFrameLayout sits between
        // container and the three texts in the argument list.
        this.container = container;
        this.shimmerView = shimmerView;
        // The texts map in order: articleTypeText to firstText, sourceText to secondText,
        // publishedDate to thirdText.
        this.firstText = articleTypeText;
        this.secondText = sourceText;
        this.thirdText = publishedDate;
    }
    /**
     * News category.
     */
    public NewsCategoriesRes newsCategory;
    /**
     * View model.
     */
    public NewsDetailsViewModel viewModel;
    /**
     * Fragment.
     */
    public NewsDetailsFragment fragment;

	/**
	 * Sets the news category.
	 *
	 * @param newsCategory the new news category
	 */
	public abstract void setNewsCategory( NewsCategoriesRes newsCategory);

	/**
	 * Sets the view model.
	 *
	 * @param viewModel the new view model
	 */
	public abstract void setViewModel( NewsDetailsViewModel viewModel);

	/**
	 * Sets the fragment.
	 *
	 * @param fragment the new fragment
	 */
	public abstract void setFragment( NewsDetailsFragment fragment);

}
