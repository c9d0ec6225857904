/*
 * Connects one list row to a NewsCategoriesRes item, showing its HTML title as plain text and its
 * formatted modified time, and sends a tap on the row to a LatestUpdatesAdapter. setNews sets bit
 * 0x1, setPresenter 0x2 and invalidateAll 0x4. executeBindings copies and clears those bits under
 * the lock, recomputes both texts when 0x1 or 0x4 is set, and attaches the click listener only on
 * a full rebind. The single PositionClickListener calls onItemClick, which reads the current
 * presenter and item when the tap happens.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.LatestUpdatesAdapter;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionCallback;
import app.utils.FormatUtils;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import support.text.adapters.TextBindings;

public class NewsTitleBinding extends NewsTitleBindingBase  implements PositionCallback {

    /**
     * Only the image view lacks a binding expression; it takes slot 4 of the five-slot views
     * array.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.image_view, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout itemRoot;
    public final AppCompatTextView dateText;
    // OnClickListener
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 means item, 0x2 presenter and 0x4 full rebind. The field is -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public NewsTitleBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,  5, null, sViewIds));
    }

    private NewsTitleBinding(DataBindingComponent component, View root, Object[] object) {
        // Slot 4 (image) and slot 2 (title text) go to the base; slots 0, 1 and 3 are kept in this
        // class.
        super(component, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) object[4]
                , (androidx.appcompat.widget.AppCompatTextView) object[2]
        );
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.itemRoot = (RelativeLayout) object[1];
        this.itemRoot.setTag(null);
        this.dateText = (AppCompatTextView) object[3];
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Position 1 is the only one used; onItemClick ignores the position and always goes to the
        // presenter.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens under the lock, a setter that runs during the pass
            // schedules another pass and its bit is not lost.
            mDirtyFlags = 0;
        }
        NewsCategoriesRes newsCategory = news;
        String postTime = null;
        String titleString = null;

        // 0x5: a new item or a full rebind. A null item or title leaves the title text null.
        if ((dirtyFlags & 0x5L) != 0) {
            NewsCategoriesRes.Title newsCategoryTitle = null;
            String newsModifiedGmt = null;
            String newsCategoryTitleRendered = null;
            if (newsCategory != null) {
                // read newsCategory.title
                newsCategoryTitle = newsCategory.getTitle();
                // read newsCategory.modified_gmt
                newsModifiedGmt = newsCategory.getModified_gmt();
            }


            // read newsCategory.title != null
            boolean newsCategoryTitleJavaLangObjectNull = (newsCategoryTitle) != (null);



            if (newsCategoryTitleJavaLangObjectNull) {

                newsCategoryTitleRendered = newsCategoryTitle.getRendered();
            }
            // read FormatUtils.formatPostTime(newsCategory.modified_gmt)
            postTime = FormatUtils.formatPostTime(
                    newsModifiedGmt);

            // read Html.fromHtml((newsCategory.title != null) ? (newsCategory.title.rendered) : (null))
            Spanned renderedHtmlFromHtml = newsCategoryTitleRendered != null ? Html.fromHtml(
                    newsCategoryTitleRendered) : null;


            // read Html.fromHtml((newsCategory.title != null) ? (newsCategory.title.rendered) : (null)) != null
            boolean renderedHtmlFromHtmlJavaLangObjectNull = (renderedHtmlFromHtml) != (null);
            // Parsing then toString removes markup and decodes entities: "A &amp; <b>B</b>"
            // becomes "A & B".
            if (renderedHtmlFromHtmlJavaLangObjectNull) {

                // read Html.fromHtml((newsCategory.title != null) ? (newsCategory.title.rendered) : (null)).toString()
                titleString = renderedHtmlFromHtml.toString();
            }
        }
        // Only 0x4, because the row listener is a single fixed object set once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemRoot.setOnClickListener(clickListener);
        }
        // A null title or time string is passed to setText as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindings.setText(this.dateText, postTime);
            TextBindings.setText(this.titleText, titleString);
        }
    }

    @Override
    public void setPresenter(@Nullable LatestUpdatesAdapter data) {
        this.itemPresenter = data;
        synchronized (this) {
            // Bit 0x2 is part of no mask in executeBindings, since the presenter is read only at
            // click time; setting it still triggers a rebind pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setNews(@Nullable NewsCategoriesRes data) {
        this.news = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // news
        NewsCategoriesRes news = this.news;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        LatestUpdatesAdapter presenter = itemPresenter;



        // Only the presenter is checked; the item is handed to navigateToDetail even when it is
        // null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.navigateToDetail(view, news);
        }
    }
}
