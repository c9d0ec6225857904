/*
 * Binds one NewsCategoriesRes to a list row. On a first-bind pass or after setNews(),
 * executeBindings() formats modified_gmt through FormatUtils and strips HTML from the rendered
 * title before setting both texts. The click listener is attached only on a first-bind pass.
 * setNews() and setPresenter() each set their own dirty bit and request a rebind, while
 * onItemClick() reads the fields directly when a click arrives.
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
 * Binds one NewsCategoriesRes to a row. The post time from modified_gmt goes to dateText, and the
 * rendered title, reduced to plain text, goes to titleText. Clicks on clickableLayout go to the
 * presenter.
 */
public class NewsCategoryItemBinding extends NewsTitleBindingBase implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Flag bits: 1 means news changed, 2 means presenter changed, 4 means first bind. Starting at
     * -1 marks everything dirty until the constructor's invalidateAll() narrows it to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout clickableLayout;
    public final AppCompatTextView dateText;
    public final View.OnClickListener clickListener;

    static {
        // The image is the only id-mapped view, in slot 4; root, clickable layout, title and date
        // take slots 0 to 3.
        sViewsWithIds.put(R.id.image_view, 4);
    }

    public NewsCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here
    private NewsCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the image from slot 4 and the title from slot 2; titleText is
        // then used as the base class's field.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.dateText = (AppCompatTextView) bindings[3];
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created once with callback id 1; executeBindings() attaches it only when
        // bit 4 is set.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bits 1 and 2, but 4 alone passes both masks, so both
            // texts and the listener are set again.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        String titleTextString;
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass marks the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsCategoriesRes news = this.news;
        NewsCategoriesRes.Title title = null;
        String modifiedGmt = null;
        String renderedName = null;
        String postTime = null;
        // Mask 5 is bits 1 and 4. Flags 1 from setNews() give 1 & 5 = 1 and the texts are set;
        // flags 2 from setPresenter() give 0, so nothing is bound.
        long flags = dirtyFlags & 5L;
        if (flags != 0L) {
            if (news != null) {
                title = news.getTitle();
                modifiedGmt = news.getModified_gmt();
            }
            // A null news or title makes the title text null; formatPostTime() is still called,
            // receiving null when there is no modified_gmt.
            renderedName = title != null ? title.getRendered() : null;

            postTime = FormatUtils.formatPostTime(modifiedGmt);
            // Html.fromHtml decodes markup and toString() keeps only the characters, e.g. "Rock
            // &amp; <i>Roll</i>" becomes "Rock & Roll".
            Spanned nameSpanned = renderedName != null ? Html.fromHtml(renderedName) : null;
            if (nameSpanned != null) {
                titleTextString = nameSpanned.toString();
            } else {
                titleTextString = null;
            }
        } else {
            titleTextString = null;
        }
        // Only invalidateAll() sets bit 4, so the listener is not reattached on ordinary updates.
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
        // Setting bit 2 alone does not bind any view, because the presenter is read only when the
        // row is clicked.
        this.itemPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNews(NewsCategoriesRes news) {
        // Bit 1 makes the next pass rebuild both the date and the title from this news.
        this.news = news;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {

        // this.news is read when the click happens, so a click after setNews() reaches the
        // presenter with the new item even before a rebind; with no presenter, nothing happens.
        LatestUpdatesAdapter presenter = this.itemPresenter;
        boolean listenerSet = presenter != null;
        if (listenerSet) {
            presenter.navigateToDetail(v, news);
        }
    }
}
