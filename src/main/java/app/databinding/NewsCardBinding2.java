/*
 * Binds one news card: it shows an item's thumbnail, author, post time and title and, when the
 * card is tapped, hands the item to the NewsDontMissAdapter held as viewModel. All six views come
 * from layout tags, so mapBindings gets no ID table. Dirty bits are 1 for the news item, 2 for the
 * adapter and 4 for the click listener; setNews and setViewModel OR in their bit and request a
 * rebind, and executeBindings copies and clears the bits, then updates only the views whose inputs
 * changed.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.NewsDontMissAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class NewsCardBinding2 extends NewsItemBinding implements PositionClickListener.PositionCallback {
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final AppCompatTextView authorView;
	@NonNull
	public final AppCompatTextView dateView;
	@Nullable
	public final View.OnClickListener clickListener;
	/**
	 * All bits set at first, until invalidateAll in the constructor sets the flags to 4.
	 */
	public long dirtyFlags = -1L;

	public NewsCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Six slots: root at 0, card at 1, thumbnail at 2, author at 3, date at 4 and title at 5.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
	}

	private NewsCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
		super(bindingComponent, view, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5]);
		this.card.setTag(null);
		this.thumbnail.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.authorView = (AppCompatTextView) bindings[3];
		this.authorView.setTag(null);
		this.dateView = (AppCompatTextView) bindings[4];
		this.dateView.setTag(null);
		this.titleView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Position 1 is passed back to onItemClick, which ignores it because the card has one
		// action.
		this.clickListener = new PositionClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(int position, @NonNull final View view) {
		final NewsCategoriesRes newsCategory = this.newsCategory;
		final NewsDontMissAdapter localViewModel = this.viewModel;
		boolean viewModelNonNull = localViewModel != null;
		if (viewModelNonNull) {
			localViewModel.navigateToDetail(view, newsCategory);
		}
	}

	@Override
	public void executeBindings() {
		long currentDirtyFlags;
		synchronized (this) {
			currentDirtyFlags = this.dirtyFlags;
			// Clearing inside the lock lets a setter running during the pass leave its bit for the
			// next one.
			this.dirtyFlags = 0L;
		}
		NewsCategoriesRes newsCategory = this.newsCategory;
		String thumbnail_string = null;
		// Mask 5 covers bit 1 (item set) and bit 4 (full invalidation): flags 4 give 5 & 4 = 4, so
		// text and image refresh; flags 2 from setViewModel alone give 5 & 2 = 0, so the views
		// keep their content.
		long newsCategoryDirtyFlags = 5L & currentDirtyFlags;
		String author_nameFormat;
		String modified_gmtFormat;
		String title_string;
		if (newsCategoryDirtyFlags != 0L) {
			String author_name;
			NewsCategoriesRes.Title title_object;
			String modified_gmt;
			String source_url;
			// With a null item every value stays null and is still pushed to the views below.
			if (newsCategory != null) {
				author_name = newsCategory.getAuthor_name();
				title_object = newsCategory.getTitle();
				modified_gmt = newsCategory.getModified_gmt();
				source_url = newsCategory.getSource_url();
			} else {
				source_url = null;
				author_name = null;
				title_object = null;
				modified_gmt = null;
			}
			author_nameFormat = FormatUtils.orEmpty(author_name);
			modified_gmtFormat = FormatUtils.formatPostTime(modified_gmt);
			// The rendered title is parsed as HTML and flattened to plain text, so entities decode
			// and spans are dropped: 'Rain &amp; Snow' becomes 'Rain & Snow'.
			Spanned title = title_object != null && title_object.getRendered() != null ? Html.fromHtml(title_object.getRendered()) : null;
			title_string = title != null ? title.toString() : null;
			thumbnail_string = source_url;
		} else {
			title_string = null;
			author_nameFormat = null;
			modified_gmtFormat = null;
		}
		// The listener object never changes, so it is attached only on a full invalidation.
		if ((currentDirtyFlags & 4L) != 0L) {
			this.card.setOnClickListener(this.clickListener);
		}
		// Views are written only after every value has been computed, all under the same item
		// mask.
		if (newsCategoryDirtyFlags != 0L) {
			TextBindings.loadImage(this.thumbnail, thumbnail_string);
			TextBindings.setText(this.authorView, author_nameFormat);
			TextBindings.setText(this.dateView, modified_gmtFormat);
			TextBindings.setText(this.titleView, title_string);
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
			// Replaces pending bits with 4; the item still refreshes because mask 5 includes bit
			// 4.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable NewsDontMissAdapter viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 2 drives no view update, since the adapter is read at tap time.
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setNews(@Nullable NewsCategoriesRes newsCategory) {
		// The field is set before the bit, so the next executeBindings reads this item.
		this.newsCategory = newsCategory;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(3);
		this.requestRebind();
	}
}
