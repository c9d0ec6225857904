/*
 * Binds the news details screen to three inputs: an item, a fragment and a view model, which raise
 * dirty bits 0x1, 0x2 and 0x4, while invalidateAll writes 0x8 for a full pass. The layout includes
 * four shimmer placeholder layouts whose child bindings are invalidated, checked and executed
 * together with this one. executeBindings fills the author text, both images and the post time
 * from the item, and sets the related-news adapter from the view model. On a full pass it also
 * attaches four click listeners. Clicks run onItemClick, which reads the fragment, item and view
 * model as they are at click time.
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

import app.news.adapter.NewsFeaturedAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;
import support.text.adapters.TextBindings;

import java.util.List;

public class NewsDetailsFragmentBinding extends NewsDetailsBinding3 implements PositionClickListener.PositionCallback {
  /**
   * Bit 0x1 is the item, 0x2 the fragment, 0x4 the view model and 0x8 a full pass. -1 sets every
   * bit until the constructor's invalidateAll stores 8.
   */
  public long mDirtyFlags = -1;
  public final CoordinatorLayout mRootView;
  public final CardBaseBinding2 mShimmerFeatured1;
  public final CardBaseBinding2 mShimmerFeatured2;
  public final CardBaseBinding2 mShimmerFeatured3;
  public final CardBaseBinding2 mShimmerFeatured4;
  public final AppCompatTextView mDateText;
  public final AppCompatImageView mBackgroundImage;
  public final AppCompatImageView mFeaturedImage;
  public final AppCompatImageView mCloseIcon;
  public final AppCompatImageView mBookmarkIcon;
  public final AppCompatTextView mAuthorText;
  public final LinearLayout mShimmerLayout;
  public final View.OnClickListener mBackClickListener;
  public final View.OnClickListener mCloseClickListener;
  public final View.OnClickListener mAuthorClickListener;
  public final View.OnClickListener mBookmarkClickListener;

  /**
   * Sized to the 24 slots that mapBindings fills for this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
  public static final SparseIntArray sViewsWithIds;
  static {
    // The view at slot 8, kept as mShimmerLayout, includes four copies of
    // content_shimmer_featured. Their bindings land in slots 11 to 14 and become the
    // mShimmerFeatured fields.
    sIncludes.setIncludes(8, new String[] {"content_shimmer_featured","content_shimmer_featured","content_shimmer_featured","content_shimmer_featured"},
      new int[] {11,12,13,14},
      new int[] {R.layout.content_shimmer_featured,R.layout.content_shimmer_featured,R.layout.content_shimmer_featured,R.layout.content_shimmer_featured});
    // Views found by id take slots 15 to 23, and the superclass constructor receives them from
    // there.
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
  public NewsDetailsFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 24, sIncludes, sViewsWithIds));
  }
  private NewsDetailsFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0, (AppBarLayout) bindings[23], (AppCompatTextView) bindings[4], (ChipGroup) bindings[20], (AppCompatImageView) bindings[10], (RecyclerView) bindings[9], (NestedScrollView) bindings[16], (CardView) bindings[15], (LinearLayout) bindings[21], (ShimmerFrameLayout) bindings[22], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[17]);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.recyclerView.setTag(null);
    this.mRootView = (CoordinatorLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mBackgroundImage = (AppCompatImageView) bindings[1];
    this.mBackgroundImage.setTag(null);
    this.mFeaturedImage = (AppCompatImageView) bindings[2];
    this.mFeaturedImage.setTag(null);
    this.mCloseIcon = (AppCompatImageView) bindings[3];
    this.mCloseIcon.setTag(null);
    this.mDateText = (AppCompatTextView) bindings[5];
    this.mDateText.setTag(null);
    this.mBookmarkIcon = (AppCompatImageView) bindings[6];
    this.mBookmarkIcon.setTag(null);
    this.mAuthorText = (AppCompatTextView) bindings[7];
    this.mAuthorText.setTag(null);
    this.mShimmerLayout = (LinearLayout) bindings[8];
    this.mShimmerLayout.setTag(null);
    this.mShimmerFeatured1 = (CardBaseBinding2) bindings[11];
    // Links each included binding to this one as its container.
    setContainedBinding(this.mShimmerFeatured1);
    this.mShimmerFeatured2 = (CardBaseBinding2) bindings[12];
    setContainedBinding(this.mShimmerFeatured2);
    this.mShimmerFeatured3 = (CardBaseBinding2) bindings[13];
    setContainedBinding(this.mShimmerFeatured3);
    this.mShimmerFeatured4 = (CardBaseBinding2) bindings[14];
    setContainedBinding(this.mShimmerFeatured4);
    _root.setTag(R.id.dataBinding, this);
    // listeners
    mBackClickListener = new PositionClickListener(this, 4);
    mCloseClickListener = new PositionClickListener(this, 1);
    mAuthorClickListener = new PositionClickListener(this, 3);
    mBookmarkClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8;
    }
    // The four placeholders are invalidated too, so a full pass rebinds them as well.
    mShimmerFeatured1.invalidateAll();
    mShimmerFeatured2.invalidateAll();
    mShimmerFeatured3.invalidateAll();
    mShimmerFeatured4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true as soon as this binding or any of the four included bindings still has dirty
    // bits. The children are checked in order.
    if (mShimmerFeatured1.hasPendingBindings()) {
      return true;
    }
    if (mShimmerFeatured2.hasPendingBindings()) {
      return true;
    }
    if (mShimmerFeatured3.hasPendingBindings()) {
      return true;
    }
    if (mShimmerFeatured4.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and zeroed together under the lock, so a setter racing with this pass
      // leaves its bit for the next one.
      mDirtyFlags = 0;
    }
    NewsCategoriesRes newsCategory = this.newsCategory;
    NewsDetailsViewModel viewModel = this.viewModel;
    NewsFeaturedAdapter viewModelRelatedAdapter = null;
    // Covers a new item or a full pass. Bit 0x2 from setFragment is tested nowhere in this method,
    // because the fragment is read only when a view is clicked.
    long newsCategoryDirty = dirtyFlags & 0x9L;
    String newsCategorySourceUrl;
    String newsCategoryAuthorText;
    String newsCategoryPostTime;

    if (newsCategoryDirty != 0) {
      String newsCategoryAuthorName;
      String newsCategoryModifiedGmt;
      // A null item sends a null author name and timestamp into FormatUtils, and a null URL to
      // both image loads below.
      if(newsCategory != null) {
        // read newsCategory.author_name
        newsCategoryAuthorName = newsCategory.getAuthor_name();
        // read newsCategory.source_url
        newsCategorySourceUrl = newsCategory.getSource_url();
        // read newsCategory.modified_gmt
        newsCategoryModifiedGmt = newsCategory.getModified_gmt();
      } else {
        newsCategoryModifiedGmt = null;
        newsCategoryAuthorName = null;
        newsCategorySourceUrl = null;
      }
      // FormatUtils.orEmpty(newsCategory.author_name)
      newsCategoryAuthorText = FormatUtils.orEmpty(newsCategoryAuthorName);
      // FormatUtils.formatPostTime(newsCategory.modified_gmt)
      newsCategoryPostTime = FormatUtils.formatPostTime(newsCategoryModifiedGmt);
    } else {
      newsCategoryPostTime = null;
      newsCategoryAuthorText = null;
      newsCategorySourceUrl = null;
    }
    // Covers bits 0x4 and 0x8. Example: setViewModel after the first pass gives flags 0x4, so only
    // the adapter is reset and the item views are left alone.
    long viewModelDirty = dirtyFlags & 0xcL;
    if (viewModelDirty != 0 && viewModel != null) {
      // viewModel.featuredNewsAdapter
      viewModelRelatedAdapter = viewModel.featuredNewsAdapter;
    }
    if (newsCategoryDirty != 0) {
      // titleView shows the author name. mDateText shows the formatted modified time.
      TextBindings.setText(this.titleView, newsCategoryAuthorText);
      // The same source URL feeds the background of mBackgroundImage and the image of mFeaturedImage.
      TextBindings.loadBackground(this.mBackgroundImage, newsCategorySourceUrl);
      TextBindings.loadImage(this.mFeaturedImage, newsCategorySourceUrl);
      TextBindings.setText(this.mDateText, newsCategoryPostTime);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.imageView.setOnClickListener(mBackClickListener);
      this.mCloseIcon.setOnClickListener(mCloseClickListener);
      this.mBookmarkIcon.setOnClickListener(mBookmarkClickListener);
      this.mAuthorText.setOnClickListener(mAuthorClickListener);
    }
    if (viewModelDirty != 0) {
      // When the view model is null, viewModelRelatedAdapter stays null and the list is left
      // without an adapter.
      this.recyclerView.setAdapter(viewModelRelatedAdapter);
    }
    // The included placeholders are bound last, after this binding's own views.
    this.mShimmerFeatured1.executePendingBindings();
    this.mShimmerFeatured2.executePendingBindings();
    this.mShimmerFeatured3.executePendingBindings();
    this.mShimmerFeatured4.executePendingBindings();
  }
  @Override
  public void setFragment(NewsDetailsFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setNewsCategory(NewsCategoriesRes NewsCategory) {
    this.newsCategory = NewsCategory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(NewsDetailsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  // Callback implementations
  @Override
  public final void onItemClick(int position, View view) {
    // Each case matches the position given to a PositionClickListener in the constructor.
    switch(position) {
      case 1: {
        // fragment
        NewsDetailsFragment fragment = this.fragment;
        // fragment != null
        if (fragment != null) {
          fragment.onCloseClick(view);
        }
        break;
      }
      case 2: {
        // newsCategory
        NewsCategoriesRes newsCategory = this.newsCategory;
        // viewModel
        NewsDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // Only the view model is checked, so onBookmarkClick may receive a null item.
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
          viewModel.onBookmarkClick(view, newsCategory);
        }
        break;
      }
      // Every link must be non-null for the author click to act: view model, item, title, rendered
      // HTML and id. Example: an item with id 42 and rendered title "A &amp; B" calls
      // onAuthorClick with "A & B", the item's tag list and "42". The fragment and the tag list
      // are passed even when null.
      case 3: {
        // newsCategory
        NewsCategoriesRes newsCategory = this.newsCategory;
        // fragment
        NewsDetailsFragment fragment = this.fragment;
        // viewModel
        NewsDetailsViewModel viewModel = this.viewModel;
        // viewModel != null && newsCategory != null
        if (viewModel != null && newsCategory != null) {
          // newsCategory.title
          NewsCategoriesRes.Title newsCategoryTitle = newsCategory.getTitle();
          if (newsCategoryTitle != null) {
            // fromHtml(newsCategory.title.rendered)
            Spanned newsCategoryTitleHtml = newsCategoryTitle.getRendered() != null ? Html.fromHtml(newsCategoryTitle.getRendered()) : null;
            if (newsCategoryTitleHtml != null) {
              // fromHtml(newsCategory.title.rendered).toString()
              String newsCategoryTitleText = newsCategoryTitleHtml.toString();
              // newsCategory.tags
              List<Integer> newsCategoryTags = newsCategory.getTags();
              // newsCategory.id
              Long newsCategoryId = newsCategory.getId();
              if (newsCategoryId != null) {
                viewModel.onAuthorClick(view, newsCategoryTitleText, newsCategoryTags, newsCategoryId.toString(), fragment);
              }
            }
          }
        }
        break;
      }
      // Same handler as position 1. Both the image view and the close icon call onCloseClick.
      case 4: {
        // fragment
        NewsDetailsFragment fragment = this.fragment;
        // fragment != null
        if (fragment != null) {
          fragment.onCloseClick(view);
        }
        break;
      }
    }
  }
}
