/*
 * Binds a featured-news detail row: it fills the image, author, date, title and subtitle views
 * from a NewsCategoriesRes and sends taps on the container layout to the NewsFeaturedAdapter
 * handler. Slots 0 to 6 of the eight-slot bindings array come from layout tags and slot 7, the
 * card, from the card_view ID; the constructor clears the tags, registers the binding on the root
 * and invalidates it. Bit 1 marks the item, bit 2 the handler and bit 4 a full invalidation;
 * executeBindings reads and clears them under the lock, rebuilds the text when bit 1 or 4 is
 * present and attaches the listener only on bit 4.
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

public class NewsDetailAltBinding extends NewsBaseBinding implements PositionClickListener.PositionCallback {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RelativeLayout containerLayout;
	@NonNull
	public final AppCompatTextView authorView;
	@NonNull
	public final AppCompatTextView dateView;
	@Nullable
	public final View.OnClickListener clickListener;
	/**
	 * Starts with all bits set; invalidateAll in the constructor narrows it to 4.
	 */
	public long dirtyFlags = -1L;

	static {
		// Only the card is located by ID; it is stored at slot 7.
		sViewsWithIds.put(R.id.card_view, 7);
	}

	public NewsDetailAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, NewsDetailAltBinding.sViewsWithIds));
	}

	private NewsDetailAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		// Slot 6 becomes imageView, slot 3 titleView and slot 2 subtitleView; the card in slot 7
		// goes to the base constructor.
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
		// Position 1 is never checked by onItemClick, which has a single action.
		this.clickListener = new PositionClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(int position, @NonNull final View view) {
		// The item is passed along even if null; only a missing handler skips openNewsDetail.
		final NewsCategoriesRes newsItem_NewsCategoriesRes = this.newsItem;
		final NewsFeaturedAdapter handler = this.handler;
		boolean newsItemHandlerNonNull = handler != null;

		if (newsItemHandlerNonNull) {
			handler.openNewsDetail(view, newsItem_NewsCategoriesRes);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlagsBits;
		synchronized (this) {
			// Copying and zeroing the flags under the lock keeps bits set by a concurrent setter
			// for the next pass.
			dirtyFlagsBits = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		NewsCategoriesRes newsItemNewsCategoriesRes = this.newsItem;
		String newsItemImageViewSource_url = null;
		// 5 is bit 1 or bit 4: after setNewsItem the flags are 1 and 5 & 1 = 1, so the views
		// refresh; after setHandler alone they are 2 and 5 & 2 = 0, so nothing is redrawn.
		long newsItemDirtyFlags = 5L & dirtyFlagsBits;
		String author_nameFormat;
		String modified_gmtFormat;
		String newsItemTitleString;
		String newsItemContentString;
		if (newsItemDirtyFlags != 0L) {
			NewsCategoriesRes.Title newsItemTitle;
			String author_name;
			NewsCategoriesRes.Content newsItemContent;
			String source_url;
			String modified_gmt;
			// Without an item every derived value stays null and is still sent to the views.
			if (newsItemNewsCategoriesRes != null) {
				newsItemTitle = newsItemNewsCategoriesRes.getTitle();
				author_name = newsItemNewsCategoriesRes.getAuthor_name();
				newsItemContent = newsItemNewsCategoriesRes.getContent();
				source_url = newsItemNewsCategoriesRes.getSource_url();
				modified_gmt = newsItemNewsCategoriesRes.getModified_gmt();
			} else {
				modified_gmt = null;
				newsItemTitle = null;
				author_name = null;
				newsItemContent = null;
				source_url = null;
			}
			String newsItemTitleRendered = newsItemTitle != null ? newsItemTitle.getRendered() : null;
			author_nameFormat = FormatUtils.orEmpty(author_name);
			modified_gmtFormat = FormatUtils.formatPostTime(modified_gmt);
			String newsItemContentRendered = newsItemContent != null ? newsItemContent.getRendered() : null;
			// Title and content HTML go through Html.fromHtml and toString, so entities are
			// decoded and styling is dropped: 'Q&amp;A' becomes 'Q&A'.
			Spanned title_spanned = newsItemTitleRendered != null ? Html.fromHtml(newsItemTitleRendered) : null;
			Spanned content_spanned = newsItemContentRendered != null ? Html.fromHtml(newsItemContentRendered) : null;
			newsItemTitleString = title_spanned != null ? title_spanned.toString() : null;
			newsItemContentString = content_spanned != null ? content_spanned.toString() : null;
			newsItemImageViewSource_url = source_url;
		} else {
			modified_gmtFormat = null;
			newsItemContentString = null;
			author_nameFormat = null;
			newsItemTitleString = null;
		}
		if (newsItemDirtyFlags != 0L) {
			TextBindings.loadImage(this.imageView, newsItemImageViewSource_url);
			// authorView carries the author, titleView the rendered content, and subtitleView the
			// rendered title.
			TextBindings.setText(this.authorView, author_nameFormat);
			TextBindings.setText(this.dateView, modified_gmtFormat);
			TextBindings.setText(this.titleView, newsItemContentString);
			TextBindings.setText(this.subtitleView, newsItemTitleString);
		}
		// The container, not the card, carries the listener, and it is attached only on a full
		// invalidation because it never changes.
		if ((dirtyFlagsBits & 4L) != 0L) {
			this.containerLayout.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Overwrites pending bits with 4; the item still refreshes because mask 5 includes bit
			// 4.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public void setHandler(@Nullable NewsFeaturedAdapter handler) {
		this.handler = handler;
		synchronized(this) {
			// No view depends on the handler; the bit only keeps hasPendingBindings true until the
			// next pass.
			this.dirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setNewsItem(@Nullable NewsCategoriesRes newsItem) {
		// The item is stored before the bit is set, so the next executeBindings sees it.
		this.newsItem = newsItem;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(3);
		this.requestRebind();
	}
}
