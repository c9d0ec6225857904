/*
 * Binds one news card to a NewsCategoriesRes item and a LatestAdapter. setNewsCategory raises bit
 * 0x1, setPresenter raises 0x2, and invalidateAll writes 0x4 for a full pass. executeBindings
 * reloads the image and the HTML-decoded title when 0x1 or 0x4 is set, and attaches the card's
 * click listener only on a full pass. A click reaches onItemClick, which reads the presenter and
 * item as they are at that moment.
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
import androidx.databinding.ViewDataBinding;

import app.news.adapter.LatestAdapter;
import app.ui.click.PositionClickListener;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class NewsCardBinding extends NewsCategoryItemBinding3 implements PositionClickListener.PositionCallback {
  /**
   * Bits: 0x1 item, 0x2 presenter, 0x4 full pass. -1 keeps bindings pending until the constructor
   * stores 4.
   */
  public long mDirtyFlags = -1;
  public final ConstraintLayout mRootLayout;
  public final View.OnClickListener mCallback;

  /**
   * The view with id tv_title takes slot 4 of the five-slot array. Slot 0 is the root
   * ConstraintLayout kept in mRootLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  public NewsCardBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }
  private NewsCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.titleView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    // mCallback is built first because the pass scheduled here attaches it to the card.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsCategoriesRes newsCategory = this.newsCategory;
    String newsCategorySourceUrl = null;
    String newsCategoryTitleText = null;
    // Covers a new item or a full pass. Bit 0x2 from setPresenter is not in this mask, because the
    // presenter is read only on click.
    long newsCategoryDirty = dirtyFlags & 0x5L;

    if (newsCategoryDirty != 0) {
      NewsCategoriesRes.Title newsCategoryTitle = null;
      // With a null item, the URL and title text stay null and are still handed to TextBindings
      // below.
      if(newsCategory != null) {
        // read newsCategory.title
        newsCategoryTitle = newsCategory.getTitle();
        // read newsCategory.source_url
        newsCategorySourceUrl = newsCategory.getSource_url();
      }
      // fromHtml(newsCategory.title.rendered)
      Spanned newsCategoryTitleHtml = newsCategoryTitle != null && newsCategoryTitle.getRendered() != null ? Html.fromHtml(newsCategoryTitle.getRendered()) : null;
      // fromHtml(newsCategory.title.rendered).toString()
      if (newsCategoryTitleHtml != null) {
        // fromHtml drops markup and decodes entities. For example, "News &amp; <i>views</i>"
        // becomes "News & views".
        newsCategoryTitleText = newsCategoryTitleHtml.toString();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.cardView.setOnClickListener(mCallback);
    }
    if (newsCategoryDirty != 0) {
      TextBindings.loadImage(this.imageView, newsCategorySourceUrl);
      TextBindings.setText(this.titleView, newsCategoryTitleText);
    }
  }
  @Override
  public void setPresenter(LatestAdapter Presenter) {
    this.presenter = Presenter;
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

  // Callback implementations
  @Override
  public final void onItemClick(int position, View view) {
    // newsCategory
    NewsCategoriesRes newsCategory = this.newsCategory;
    // presenter
    LatestAdapter presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull2 = false;
    // Only the presenter is checked. The item may still be null when passed to navigateToDetail.
    presenterJavaLangObjectNull2 = (presenter) != (null);
    if (presenterJavaLangObjectNull2) {
      presenter.navigateToDetail(view, newsCategory);
    }
  }
}
