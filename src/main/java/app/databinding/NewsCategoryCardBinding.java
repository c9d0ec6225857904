/*
 * Turns one NewsCategoriesRes into a card. executeBindings() reads the title and modified_gmt from
 * news, formats the time with FormatUtils and reduces the rendered title from HTML to plain text
 * before setting both texts. Setters record which input changed in mDirtyFlags and request a
 * rebind. The click listener is attached on a first-bind pass and leads to onItemClick(), which
 * reads the current presenter and news at click time.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import app.news.adapter.LatestUpdatesAdapter;
import app.ui.click.PositionClickListener;
import app.utils.FormatUtils;
import support.text.adapters.TextBindings;

/**
 * Card form of a news category item. The post time goes to dateText, the plain-text rendered
 * title to titleText, and clicks go to the presenter.
 */
public class NewsCategoryCardBinding extends NewsTitleBindingBase implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Flag bits: 1 means news changed, 2 means presenter changed, 4 means first bind. The
     * constructor's invalidateAll() narrows -1 to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout clickableLayout;
    public final AppCompatTextView dateText;
    public final View.OnClickListener clickListener;

    static {
        // Only the image needs an id slot; slots 0 to 3 are the root, clickable layout, title and
        // date, as cast in the constructor.
        sViewsWithIds.put(R.id.image_view, 4);
    }

    public NewsCategoryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here
    private NewsCategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 4 and the title from slot 2 go to the base class; titleText used
        // below comes from that base.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.dateText = (AppCompatTextView) bindings[3];
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener is built per binding with callback id 1, and executeBindings() attaches it
        // when bit 4 is set.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // News and presenter are read at click time, so values set but not yet bound still apply;
        // with no presenter the click does nothing.
        NewsCategoriesRes news1 = news;
        LatestUpdatesAdapter presenter = this.itemPresenter;
        boolean listenerSet = presenter != null;
        if (listenerSet) {
            presenter.navigateToDetail(v, news1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Only the first-bind bit is set. Both masks in executeBindings() include 4, so text and listener bind
        // on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        String titleTextString;
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter that runs during the pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsCategoriesRes news1 = news;
        NewsCategoriesRes.Title title = null;
        String modifiedGmt = null;
        String renderedName = null;
        String postTime = null;
        // Mask 5 covers bits 1 and 4, so texts update on the first bind or after new news; a
        // setPresenter() alone gives 2 & 5 = 0 and changes no view.
        long flags = dirtyFlags & 5L;
        if (flags != 0L) {
            if (news1 != null) {
                title = news1.getTitle();
                modifiedGmt = news1.getModified_gmt();
            }
            // With no news or no title, renderedName stays null and the title text becomes null;
            // formatPostTime() is still called, with null when modified_gmt is absent.
            renderedName = title != null ? title.getRendered() : null;

            postTime = FormatUtils.formatPostTime(modifiedGmt);
            // Html.fromHtml parses tags and entities, and toString() drops the spans, so "<b>A
            // &amp; B</b>" becomes "A & B".
            Spanned nameSpanned = renderedName != null ? Html.fromHtml(renderedName) : null;
            if (nameSpanned != null) {
                titleTextString = nameSpanned.toString();
            } else {
                titleTextString = null;
            }
        } else {
            titleTextString = null;
        }
        // Bit 4 is only set by invalidateAll(), so the listener is attached again only after a
        // full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if (flags != 0L) {
            TextBindings.setText(this.dateText, postTime);
            TextBindings.setText(this.titleText, titleTextString);
        }
    }

    @Override
    public void setPresenter(LatestUpdatesAdapter presenter) {
        // Only bit 2 is set, and no view is bound from the presenter, so the new presenter takes
        // effect on the next click.
        this.itemPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNews(NewsCategoriesRes news) {
        // Bit 1 makes the next pass recompute both the date and the title from the new news.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
