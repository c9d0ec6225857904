package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.LatestAdapter;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

/**
 * Base binding for a news category item.
 *
 */
public abstract class NewsCategoryItemBinding3 extends ViewDataBinding {
    /**
     * The binding index.
     */
    public static final int bindingIndex = 0;



    /**
     * The card view.
     */
    public final CardView cardView;
    /**
     * The image view.
     */
    public final AppCompatImageView imageView;
    /**
     * The text view.
     */
    public final AppCompatTextView titleView;

	/**
	 * Instantiates a new news category item binding.
	 *
	 * @param _bindingComponent the _binding component
	 * @param _root the _root
	 * @param _localFieldCount the _local field count
	 * @param cardView the card view
	 * @param imageView the image view
	 * @param titleView the title view
	 * @param subtitleView the subtitle view
	 */
	public NewsCategoryItemBinding3(Object _bindingComponent, View _root, int _localFieldCount , CardView cardView,  AppCompatImageView imageView,  AppCompatTextView titleView,  AppCompatTextView subtitleView) {
        // The component arrives as Object, and the layout's field count goes to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // These views are final and set only here, so a subclass must supply them at construction.
        // newsCategory and presenter stay null until they are assigned.
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
    /**
     * News category.
     */
    public NewsCategoriesRes newsCategory;
    /**
     * Presenter.
     */
    public LatestAdapter presenter;

	/**
	 * Sets the news category.
	 *
	 * @param newsCategory the news category
	 */
	public abstract void setNewsCategory( NewsCategoriesRes newsCategory);

	/**
	 * Sets the presenter.
	 *
	 * @param presenter the presenter
	 */
	public abstract void setPresenter( LatestAdapter presenter);

}
