/*
 * Binds one news card, showing a category's HTML-decoded title and its source-URL image and
 * handing card clicks to the adapter. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits were set. The constructor's invalidateAll sets the full-rebind bit 4,
 * so the first pass attaches the click listener and binds both text and image.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.click.PositionClickListener;
import app.news.adapter.LatestAdapter;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class CardNewsItemBinding extends NewsCategoryItemBinding3 implements PositionClickListener.PositionCallback {

	/**
	 * Maps the title view's id to slot 4 of the array that mapBindings fills, and the constructor
	 * hands that slot to the parent as titleView.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces this with 4 before
	 * any pass runs.
	 */
	public long dirtyFlags = -1;
	public final ConstraintLayout rootLayout;
	public final View.OnClickListener clickCallback;

	static {
		sViewsWithIds.put(R.id.tv_title, 4);
	}

	public CardNewsItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private CardNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
		// Each tag is cleared once mapBindings has placed its view in the bindings array.
		this.cardView.setTag(null);
		this.imageView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// listeners
		this.clickCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int position, View v) {
		// Both fields are read at click time, so the latest setter values apply. With no presenter
		// the click does nothing, and a null category is passed through as is.
		final NewsCategoriesRes newsCategory = this.newsCategory;
		final LatestAdapter presenter = this.presenter;
		if (presenter != null) {
			presenter.navigateToDetail(v, newsCategory);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the bits under the lock means a setter running during this pass
		// leaves its bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final NewsCategoriesRes newsCategory = this.newsCategory;
		// bit 1: newsCategory changed, bit 4: full rebind
		long newsCategoryDirty = dirtyFlags & 5;
		String imageUrl = null;
		String titleText = null;
		if (newsCategoryDirty != 0) {
			NewsCategoriesRes.Title title;
			String sourceUrl;
			if (newsCategory != null) {
				title = newsCategory.getTitle();
				sourceUrl = newsCategory.getSource_url();
			} else {
				sourceUrl = null;
				title = null;
			}
			// Example: a rendered title "<b>News</b>" becomes "News", while a missing title or
			// missing rendered text leaves titleText null.
			Spanned spanned = title != null && title.getRendered() != null ? Html.fromHtml(title.getRendered()) : null;
			if (spanned != null) {
				titleText = spanned.toString();
			}
			imageUrl = sourceUrl;
		}
		// The listener is attached only on a full rebind. setPresenter sets bit 2, which is never
		// read here, because the adapter is looked up at click time.
		if ((dirtyFlags & 4) != 0) {
			this.cardView.setOnClickListener(this.clickCallback);
		}
		// A later setNewsCategory alone leaves flags at 1: 1 & 5 rebinds the image and title,
		// while 1 & 4 is 0, so the listener stays as it was.
		if (newsCategoryDirty != 0) {
			TextBindings.loadImage(this.imageView, imageUrl);
			TextBindings.setText(this.titleView, titleText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including bit 2 from setPresenter, which no pass
			// reads.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
			// Assigning instead of OR-ing drops bits 1 and 2, but bit 4 falls inside mask 5, so
			// everything they would trigger is bound anyway.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public void setPresenter(LatestAdapter presenter) {
		this.presenter = presenter;
		synchronized(this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setNewsCategory(NewsCategoriesRes newsCategory) {
		// The field is written before the flag so the scheduled pass reads the new category. The
		// dirty bit 1 and the id 3 given to notifyPropertyChanged are separate numbers, and
		// executeBindings reads only the bit.
		this.newsCategory = newsCategory;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

}
