/*
 * Binds the news detail screen: author, date, background and featured image from a category, the
 * featured-news adapter from the view model, and four click targets that call the fragment or the
 * view model. The fragment, category and view-model setters store their value, set bits 2, 1 and 4
 * and request a rebind, while invalidateAll sets bit 8 for a full rebind. executeBindings
 * snapshots and clears the bits and touches only the views whose bits are set. Four included
 * shimmer cards are child bindings, and invalidation, pending checks and every pass are passed
 * down to them.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import app.ui.click.PositionClickListener;
import app.news.adapter.NewsFeaturedAdapter;
import app.utils.FormatUtils;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

import java.util.List;
import support.text.adapters.TextBindings;

public class NewsDetailsBinding extends NewsDetailsBinding3 implements PositionClickListener.PositionCallback {

	/**
	 * 24 is the size of the bindings array. The layout in slot 8 holds four includes of
	 * content_shimmer_featured, placed in slots 11 to 14.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
	/**
	 * The views found by id fill slots 15 to 23, and every one of them goes to the parent
	 * constructor.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * -1 lasts only until the constructor's invalidateAll sets it to 8.
	 */
	public long dirtyFlags = -1;
	public final CoordinatorLayout rootLayout;
	public final AppCompatImageView backgroundImage;
	public final AppCompatImageView featuredImage;
	public final AppCompatImageView homeIcon;
	public final AppCompatTextView dateText;
	public final AppCompatImageView bookmarkIcon;
	public final AppCompatTextView authorText;
	public final LinearLayout shimmerLayout;
	public final CardBaseBinding2 shimmerItem1;
	public final CardBaseBinding2 shimmerItem2;
	public final CardBaseBinding2 shimmerItem3;
	public final CardBaseBinding2 shimmerItem4;
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener bookmarkClickListener;
	public final View.OnClickListener authorClickListener;
	public final View.OnClickListener homeClickListener;

	static {
		sIncludes.setIncludes(8, new String[]{"content_shimmer_featured", "content_shimmer_featured", "content_shimmer_featured",
				"content_shimmer_featured"}, new int[]{11, 12, 13, 14},
				new int[]{R.layout.content_shimmer_featured,
				R.layout.content_shimmer_featured,
				R.layout.content_shimmer_featured,
				R.layout.content_shimmer_featured});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_view, 15);
		sViewsWithIds.put(R.id.header, 16);
		sViewsWithIds.put(R.id.tv_title, 17);
		sViewsWithIds.put(R.id.sub_heading, 18);
		sViewsWithIds.put(R.id.tag, 19);
		sViewsWithIds.put(R.id.chip_group, 20);
		sViewsWithIds.put(R.id.ly_related_news, 21);
		sViewsWithIds.put(R.id.shimmer_view_feature_container, 22);
		sViewsWithIds.put(R.id.appBar, 23);
	}

	public NewsDetailsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}

	private NewsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppBarLayout) bindings[23], (AppCompatTextView) bindings[4], (ChipGroup) bindings[20],
				(AppCompatImageView) bindings[10], (RecyclerView) bindings[9], (NestedScrollView) bindings[16], (CardView) bindings[15],
				(LinearLayout) bindings[21], (ShimmerFrameLayout) bindings[22], (AppCompatTextView) bindings[18],
				(AppCompatTextView) bindings[19], (AppCompatTextView) bindings[17]);
		this.titleView.setTag(null);
		this.imageView.setTag(null);
		this.recyclerView.setTag(null);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backgroundImage = (AppCompatImageView) bindings[1];
		this.backgroundImage.setTag(null);
		this.featuredImage = (AppCompatImageView) bindings[2];
		this.featuredImage.setTag(null);
		this.homeIcon = (AppCompatImageView) bindings[3];
		this.homeIcon.setTag(null);
		this.dateText = (AppCompatTextView) bindings[5];
		this.dateText.setTag(null);
		this.bookmarkIcon = (AppCompatImageView) bindings[6];
		this.bookmarkIcon.setTag(null);
		this.authorText = (AppCompatTextView) bindings[7];
		this.authorText.setTag(null);
		this.shimmerLayout = (LinearLayout) bindings[8];
		this.shimmerLayout.setTag(null);
		this.shimmerItem1 = (CardBaseBinding2) bindings[11];
		// Registering each include as a contained binding ties it to this one, so a rebind the
		// child requests goes through this binding.
		setContainedBinding(this.shimmerItem1);
		this.shimmerItem2 = (CardBaseBinding2) bindings[12];
		setContainedBinding(this.shimmerItem2);
		this.shimmerItem3 = (CardBaseBinding2) bindings[13];
		setContainedBinding(this.shimmerItem3);
		this.shimmerItem4 = (CardBaseBinding2) bindings[14];
		setContainedBinding(this.shimmerItem4);
		setRootTag(root);
		// listeners
		this.backClickListener = new PositionClickListener(this, 4);
		this.bookmarkClickListener = new PositionClickListener(this, 2);
		this.authorClickListener = new PositionClickListener(this, 3);
		this.homeClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Snapshot-and-clear under the lock keeps bits set by a concurrent setter for the next
		// pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final NewsCategoriesRes newsCategory = this.newsCategory;
		// Copying fields to locals gives the whole pass one consistent set of values even if a
		// setter runs meanwhile.
		final NewsDetailsViewModel viewModel = this.viewModel;
		NewsFeaturedAdapter featuredNewsAdapter = null;
		// bit 1: newsCategory changed, bit 8: full rebind
		long newsCategoryDirty = dirtyFlags & 9;
		String sourceUrl;
		String authorName;
		String postTime;
		if (newsCategoryDirty != 0) {
			String rawAuthorName;
			String modifiedGmt;
			if (newsCategory != null) {
				rawAuthorName = newsCategory.getAuthor_name();
				sourceUrl = newsCategory.getSource_url();
				modifiedGmt = newsCategory.getModified_gmt();
			} else {
				modifiedGmt = null;
				rawAuthorName = null;
				sourceUrl = null;
			}
			authorName = FormatUtils.orEmpty(rawAuthorName);
			postTime = FormatUtils.formatPostTime(modifiedGmt);
		} else {
			postTime = null;
			authorName = null;
			sourceUrl = null;
		}
		// bit 4: viewModel changed, bit 8: full rebind
		long viewModelDirty = dirtyFlags & 12;
		// A null view model leaves the adapter null. Example: setViewModel(null) sets bit 4, 4 &
		// 12 is non-zero, so the recycler gets setAdapter(null) and drops any earlier adapter.
		if (viewModelDirty != 0 && viewModel != null) {
			featuredNewsAdapter = viewModel.featuredNewsAdapter;
		}
		if (newsCategoryDirty != 0) {
			TextBindings.setText(this.titleView, authorName);
			// Both images take the same source URL, one through loadBackground and one through
			// loadImage.
			TextBindings.loadBackground(this.backgroundImage, sourceUrl);
			TextBindings.loadImage(this.featuredImage, sourceUrl);
			TextBindings.setText(this.dateText, postTime);
		}
		// Listeners are attached only on a full rebind. onItemClick reads fragment, category and
		// view model at click time, so later setters need no reattach.
		if ((dirtyFlags & 8) != 0) {
			this.imageView.setOnClickListener(this.backClickListener);
			this.homeIcon.setOnClickListener(this.homeClickListener);
			this.bookmarkIcon.setOnClickListener(this.bookmarkClickListener);
			this.authorText.setOnClickListener(this.authorClickListener);
		}
		if (viewModelDirty != 0) {
			this.recyclerView.setAdapter(featuredNewsAdapter);
		}
		// The four shimmer cards run their own pending bindings on every pass, even when this
		// binding had no dirty bits.
		this.shimmerItem1.executePendingBindings();
		this.shimmerItem2.executePendingBindings();
		this.shimmerItem3.executePendingBindings();
		this.shimmerItem4.executePendingBindings();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending if this binding or any shimmer card has work; the check returns at the first one
		// found.
		if (shimmerItem1.hasPendingBindings()) {
			return true;
		}
		if (shimmerItem2.hasPendingBindings()) {
			return true;
		}
		if (shimmerItem3.hasPendingBindings()) {
			return true;
		}
		if (shimmerItem4.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll () {
		synchronized(this) {
			dirtyFlags = 8;
		}
		// Invalidating the children as well means a full rebind of this screen also rebinds the
		// four shimmer cards.
		shimmerItem1.invalidateAll();
		shimmerItem2.invalidateAll();
		shimmerItem3.invalidateAll();
		shimmerItem4.invalidateAll();
		requestRebind();
	}

	@Override
	public final void onItemClick(int position, View v) {
		// position is the listener id: 1 home, 2 bookmark, 3 author, 4 back
		switch(position) {
			// Cases 1 and 4 both call onCloseClick, so home and back behave the same.
			case 1: {
				final NewsDetailsFragment fragment = this.fragment;
				if(fragment != null) {
					fragment.onCloseClick(v);
				}
				break;
			}
			case 2: {
				final NewsCategoriesRes newsCategory = this.newsCategory;
				final NewsDetailsViewModel viewModel = this.viewModel;
				if(viewModel != null) {
					viewModel.onBookmarkClick(v, newsCategory);
				}
				break;
			}
			// The author click needs a view model, a category, a title, its rendered HTML and an
			// id, and any missing one ends the case with no call. Example: id 42 with title
			// "<i>X</i>" calls onAuthorClick with "X", the tags, "42" and the fragment, which may
			// be null.
			case 3: {
				final NewsCategoriesRes newsCategory = this.newsCategory;
				final NewsDetailsFragment fragment = this.fragment;
				final NewsDetailsViewModel viewModel = this.viewModel;
				if(viewModel == null || newsCategory == null) {
					break;
				}
				final NewsCategoriesRes.Title title = newsCategory.getTitle();
				if(title == null) {
					break;
				}
				final Spanned spanned = title.getRendered() != null ? Html.fromHtml(title.getRendered()) : null;
				if(spanned == null) {
					break;
				}
				final String titleText = spanned.toString();
				final List<Integer> tags = newsCategory.getTags();
				final Long id = newsCategory.getId();
				if (id == null) {
					break;
				}
				viewModel.onAuthorClick(v, titleText, tags, id.toString(), fragment);
				break;
			}
			case 4: {
				final NewsDetailsFragment fragment = this.fragment;
				if(fragment != null) {
					fragment.onCloseClick(v);
				}
				break;
			}
		}
	}

	@Override
	public void setFragment(NewsDetailsFragment fragment) {
		this.fragment = fragment;
		synchronized(this) {
			// Bit 2 has no branch in executeBindings, so this only schedules a pass; the fragment
			// is used when a click happens.
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setNewsCategory(NewsCategoriesRes newsCategory) {
		// Bit 1 makes the next pass refresh the author text, date and both images.
		this.newsCategory = newsCategory;
		synchronized(this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setViewModel(NewsDetailsViewModel viewModel) {
		// Bit 4 makes the next pass set the recycler's adapter from this view model.
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

}
