/*
 * Binds a featured-news detail row from a NewsCategoriesRes and forwards taps on its container
 * layout to the NewsFeaturedAdapter handler. mapBindings fills eight slots, taking the card from
 * the card_view ID into slot 7 and the other views from layout tags; the constructor clears those
 * tags, stores the binding on the root and invalidates it. Dirty bits are 1 for the item, 2 for
 * the handler and 4 for a full invalidation. executeBindings copies and clears them under the
 * lock, redraws the image and text when bit 1 or 4 is set, and attaches the click listener only
 * when bit 4 is set.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.NewsFeaturedAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class NewsDetailBinding extends NewsBaseBinding implements PositionClickListener.PositionCallback {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final ConstraintLayout rootLayout;
	public final RelativeLayout containerLayout;
	public final AppCompatTextView authorView;
	public final AppCompatTextView dateView;
	@Nullable
	public final View.OnClickListener clickListener;
	/**
	 * All bits set until invalidateAll at the end of the constructor stores 4.
	 */
	public long dirtyFlags = -1L;

	static {
		// The card is the one view found by ID, placed in slot 7.
		sViewsWithIds.put(R.id.card_view, 7);
	}

	public NewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, NewsDetailBinding.sViewsWithIds));
	}

	private NewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// imageView comes from slot 6, titleView from slot 3 and subtitleView from slot 2.
		super(bindingComponent, view, 0, (CardView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
		this.imageView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.containerLayout = (RelativeLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.authorView = (AppCompatTextView) bindings[4];
		this.authorView.setTag(null);
		this.dateView = (AppCompatTextView) bindings[5];
		this.dateView.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// onItemClick ignores position 1 because the row has one tap action.
		this.clickListener = new PositionClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(int position, @NonNull final View view) {
		// A null item is still handed to openNewsDetail; only a null handler stops it.
		final NewsCategoriesRes newsItem_NewsCategoriesRes = this.newsItem;
		final NewsFeaturedAdapter handler = this.handler;
		boolean newsItemHandlerNonNull = handler != null;

		if (newsItemHandlerNonNull) {
			handler.openNewsDetail(view, newsItem_NewsCategoriesRes);
		}
	}

	@Override
	public void executeBindings() {
		long currentDirtyFlags;
		synchronized (this) {
			currentDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		NewsCategoriesRes newsItem = this.newsItem;
		String source_url_string = null;
		// Mask 5 joins bit 1 and bit 4: flags 5 after invalidateAll plus setNewsItem give 5 & 5 =
		// 5 and a redraw; flags 2 from setHandler alone give 5 & 2 = 0 and none.
		long newsItemDirtyFlags = 5L & currentDirtyFlags;
		String author_nameFormat;
		String modified_gmtFormat;
		String title_string;
		String content_string;
		if (newsItemDirtyFlags != 0L) {
			NewsCategoriesRes.Title title;
			String author_name;
			NewsCategoriesRes.Content content;
			String source_url;
			String modified_gmt;
			// A null item makes every value null, and those nulls are still passed to the views.
			if (newsItem != null) {
				title = newsItem.getTitle();
				author_name = newsItem.getAuthor_name();
				content = newsItem.getContent();
				source_url = newsItem.getSource_url();
				modified_gmt = newsItem.getModified_gmt();
			} else {
				modified_gmt = null;
				title = null;
				author_name = null;
				content = null;
				source_url = null;
			}
			String title_rendered = title != null ? title.getRendered() : null;
			author_nameFormat = FormatUtils.orEmpty(author_name);
			modified_gmtFormat = FormatUtils.formatPostTime(modified_gmt);
			String content_rendered = content != null ? content.getRendered() : null;
			// Both HTML strings are parsed and turned back into plain strings, so an entity such
			// as &amp; shows as & and styling is lost.
			Spanned title_spanned = title_rendered != null ? Html.fromHtml(title_rendered) : null;
			Spanned content_spanned = content_rendered != null ? Html.fromHtml(content_rendered) : null;
			title_string = title_spanned != null ? title_spanned.toString() : null;
			content_string = content_spanned != null ? content_spanned.toString() : null;
			source_url_string = source_url;
		} else {
			modified_gmtFormat = null;
			content_string = null;
			author_nameFormat = null;
			title_string = null;
		}
		if (newsItemDirtyFlags != 0L) {
			TextBindings.loadImage(this.imageView, source_url_string);
			// authorView shows the author, titleView the rendered content, and subtitleView the
			// rendered title.
			TextBindings.setText(this.authorView, author_nameFormat);
			TextBindings.setText(this.dateView, modified_gmtFormat);
			TextBindings.setText(this.titleView, content_string);
			TextBindings.setText(this.subtitleView, title_string);
		}
		// Attached only on a full invalidation, since the listener object is fixed for the
		// binding's life.
		if ((currentDirtyFlags & 4L) != 0L) {
			this.containerLayout.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Pending bits are replaced by 4; the mask 5 still includes bit 4, so the item is
			// redrawn.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public void setHandler(@Nullable NewsFeaturedAdapter handler) {
		this.handler = handler;
		synchronized (this) {
			// Nothing is redrawn for this bit, because the handler is looked up when a tap
			// arrives.
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setNewsItem(@Nullable NewsCategoriesRes newsItem) {
		// Stored first so that the rebind requested below reads the new item.
		this.newsItem = newsItem;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(3);
		this.requestRebind();
	}
}
