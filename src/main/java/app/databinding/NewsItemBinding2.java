/*
 * Binds one news card to a NewsCategoriesRes item and a NewsDontMissAdapter. setNews and
 * setViewModel store their value, set a dirty bit and request a rebind. executeBindings then turns
 * the item's author, modified date, rendered title and source URL into text and an image through
 * FormatUtils and TextBindings. A single PositionClickListener on the card calls back into
 * onItemClick, which passes the current item to the adapter's navigateToDetail. The adapter is
 * read only at click time, so changing it alone causes no view updates.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

import app.news.adapter.NewsDontMissAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import support.text.adapters.TextBindings;

public class NewsItemBinding2 extends NewsItemBinding implements PositionClickListener.PositionCallback {

    public final ConstraintLayout mRootLayout;

    public final AppCompatTextView mAuthorText;
    public final AppCompatTextView mDateText;

    public final android.view.View.OnClickListener mOnClickListener;

    // bit 1: news item changed, bit 2: adapter changed, bit 4: full rebind
    public long mDirtyFlags = -1L;

    public NewsItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots with no includes and no id map, so every view used here is found by its
        // binding tag, with slot 0 as the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private NewsItemBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0
                , (CardView) views[1]
                , (AppCompatImageView) views[2]
                , (AppCompatTextView) views[5]
        );
        this.card.setTag(null);
        this.thumbnail.setTag(null);
        this.mRootLayout = (ConstraintLayout) views[0];
        this.mRootLayout.setTag(null);
        this.mAuthorText = (AppCompatTextView) views[3];
        this.mAuthorText.setTag(null);
        this.mDateText = (AppCompatTextView) views[4];
        this.mDateText.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // This is the only click source, so onItemClick ignores the position it receives.
        this.mOnClickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads both fields at click time, so a click uses the current item and adapter even while
        // a rebind is still pending. The item may be null and is passed on unchanged.
        NewsCategoriesRes mData = this.newsCategory;
        NewsDontMissAdapter mViewModel = this.viewModel;
        if (mViewModel != null) {
            mViewModel.navigateToDetail(v, mData);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        NewsCategoriesRes mNewsCategory = this.newsCategory;

        String mSource = null;
        String authorText = null;
        String postTimeText = null;
        String mTitleText = null;

        // Mask 5 covers the news bit 1 and the full-rebind bit 4 and leaves out the adapter bit 2.
        // Example: construction leaves 4 and setNews makes it 5, so 5 & 5 computes the texts and 5
        // & 4 attaches the card listener. A later setViewModel alone gives 2, and 2 & 5 = 0 skips
        // all view work.
        if ((dirtyFlags & 5L) != 0) {
            String mAuthorName = null;
            NewsCategoriesRes.Title mTitle = null;
            String mDate = null;

            // With no item, the four values stay null and are still passed to the helpers below,
            // so the helpers' null handling decides what the card shows.
            if (mNewsCategory != null) {
                mAuthorName = mNewsCategory.getAuthor_name();
                mTitle = mNewsCategory.getTitle();
                mDate = mNewsCategory.getModified_gmt();
                mSource = mNewsCategory.getSource_url();
            }

            authorText = FormatUtils.orEmpty(mAuthorName);
            postTimeText = FormatUtils.formatPostTime(mDate);

            // Parses the rendered title as HTML and flattens it with toString, which drops the
            // markup. A missing title or missing rendered text gives null.
            Spanned mHtmlTitle = mTitle != null && mTitle.getRendered() != null ? Html.fromHtml(mTitle.getRendered()) : null;
            mTitleText = (mHtmlTitle == null) ? null : mHtmlTitle.toString();
        }

        // The card listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.card.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextBindings.loadImage(this.thumbnail, mSource);
            TextBindings.setText(this.mAuthorText, authorText);
            TextBindings.setText(this.mDateText, postTimeText);
            TextBindings.setText(this.titleView, mTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops pending bits 1 and 2. Nothing is lost, because
            // bit 4 alone passes both masks in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(NewsDontMissAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // The adapter is only stored. Its bit 2 matches neither mask in executeBindings, so the
        // rebind requested here updates no views.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setNews(NewsCategoriesRes newsCategory) {
        this.newsCategory = newsCategory;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
