/*
 * Binds one news card. executeBindings reads the title, content, author, image URL and
 * modification time from the NewsCategoriesRes set through setNewsItem. It turns the HTML title
 * and content into plain strings, formats the author and date with FormatUtils, and pushes
 * everything to the views through TextBindings. The author row gets a click listener whose
 * callback passes the current news item to the NewsFeaturedAdapter set through setHandler. Dirty
 * bits decide which of these steps run, and both the item and the handler are read again at click
 * time.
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

import app.news.adapter.NewsFeaturedAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class NewsItemBinding3 extends NewsBaseBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the card view is looked up by id; the other seven slots are read by index in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout authorRow;
    @NonNull
    public final AppCompatTextView authorView;
    @NonNull
    public final AppCompatTextView dateView;
    // listeners
    @NonNull
    public final View.OnClickListener clickCallback;

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // Both fields are read at click time, so a handler set after binding is used without a
        // rebind. With no handler the click is ignored, while a null item is passed through as is.
        NewsCategoriesRes newsCategoriesRes = this.newsItem;
        NewsFeaturedAdapter newsFeaturedAdapter = this.handler;
        boolean lDataBindingTrue = ((newsFeaturedAdapter) != (null));
        if (lDataBindingTrue) {
            newsFeaturedAdapter.openNewsDetail(view, newsCategoriesRes);
        }
    }

    public NewsItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the layout's views are mapped once and then handed to the base binding
    private NewsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 6, 3 and 2 go to the base and the rest are kept here. Every mapped view except
        // the card has its tag cleared below.
        super(bindingComponent, root, 0, ((CardView) bindings[7]), ((AppCompatImageView) bindings[6]), ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[2]));
        this.imageView.setTag(null);
        // views
        this.container = ((ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.authorRow = ((RelativeLayout) bindings[1]);
        this.authorRow.setTag(null);
        this.authorView = ((AppCompatTextView) bindings[4]);
        this.authorView.setTag(null);
        this.dateView = ((AppCompatTextView) bindings[5]);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, so it passes both the 0x5 text mask and the 0x4 listener
            // mask.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = null;
        NewsCategoriesRes newsVal = this.newsItem;
        String imgUrl = null;
        String dateFmt = null;
        String titleFmt = null;
        String modified = null;
        String authorName = null;
        NewsCategoriesRes.Title title = null;
        String renderedSubTitle = null;
        String renderedTitle = null;
        NewsCategoriesRes.Content content = null;
        String author = null;
        // Bit 1 (news item) or bit 4 (full) rebuilds every text and the image, but bit 2 alone
        // does not. For example, setHandler gives flags 2, and 2 & 5 = 0 and 2 & 4 = 0, so
        // executeBindings changes no view.
        boolean lDataBinding5L = ((dirtyFlags & 0x5L) != 0);
        if (lDataBinding5L) {
            // With a null item every source value stays null, so the title and subtitle end up
            // null and loadImage receives a null URL.
            if ((newsVal) != (null)) {
                title = newsVal.getTitle();
                authorName = newsVal.getAuthor_name();
                content = newsVal.getContent();
                imgUrl = newsVal.getSource_url();
                modified = newsVal.getModified_gmt();
            }
            if (title == null) {
                renderedTitle = null;
            } else {
                renderedTitle = title.getRendered();
            }
            if (content == null) {
                renderedSubTitle = null;
            } else {
                renderedSubTitle = content.getRendered();
            }
            author = FormatUtils.orEmpty(authorName);
            dateFmt = FormatUtils.formatPostTime(modified);
            // title and content arrive as HTML and are shown as plain text
            Spanned titleHtml = renderedTitle != null ? Html.fromHtml(renderedTitle) : null;
            Spanned subtitleHtml = renderedSubTitle != null ? Html.fromHtml(renderedSubTitle) : null;
            // A null title or null content leaves titleFmt or subtitle as null rather than as an
            // empty string.
            if (titleHtml != null) {
                titleFmt = titleHtml.toString();
            }
            if (subtitleHtml != null) {
                subtitle = subtitleHtml.toString();
            }
        }
        if (lDataBinding5L) {
            TextBindings.loadImage(this.imageView, imgUrl);
            TextBindings.setText(this.authorView, author);
            TextBindings.setText(this.dateView, dateFmt);
            TextBindings.setText(this.titleView, titleFmt);
            TextBindings.setText(this.subtitleView, subtitle);
        }
        // The listener is attached only on a full rebind, because clickCallback is final and its
        // object never changes.
        boolean lDataBindingMaskDirtyFlags4 = ((dirtyFlags & 0x4L) != 0);
        if (lDataBindingMaskDirtyFlags4) {
            this.authorRow.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public void setHandler(@Nullable NewsFeaturedAdapter handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 only records the change; no view depends on the handler, which onItemClick
            // reads directly.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setNewsItem(@Nullable NewsCategoriesRes newsItem) {
        this.newsItem = newsItem;
        synchronized (this) {
            // Bit 1 makes the next executeBindings redo all the text and the image but leaves the
            // click listener alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    // dirty flags: 1 news item, 2 handler, 4 full rebind
    public long mDirtyFlags = -1L;
}
