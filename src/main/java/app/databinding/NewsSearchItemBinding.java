/*
 * Binds one NewsSearchRes to a search row. executeBindings() turns the item's HTML title into
 * plain text for titleView and attaches a click listener on a first-bind pass. setItem() marks bit
 * 1 and setPresenter() marks bit 2, and each requests a rebind. Clicks reach onItemClick(), which
 * passes the clicked view and the current item to the presenter.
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
import in.obmeria.obmeria.data.model.response.NewsSearchRes;
import app.news.adapter.SearchAdapter;
import app.ui.click.PositionClickListener;
import support.text.adapters.TextBindings;

public class NewsSearchItemBinding extends AbstractNewsSearchItemBinding implements PositionClickListener.PositionCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Flag bits: 1 means item changed, 2 means presenter changed, 4 means first bind. The
     * constructor's invalidateAll() narrows -1 to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout clickableLayout;
    public final View.OnClickListener clickListener;

    static {
        // Only the image has an id slot, slot 3; root, clickable layout and title sit in slots 0
        // to 2.
        sViewsWithIds.put(R.id.image_view, 3);
    }

    public NewsSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed over here
    private NewsSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 3 and the title from slot 2 go to the base class, which keeps
        // titleView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener is built per row with callback id 1, and it is attached when bit 4 is set.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {

        // Item and presenter are read at click time, so the latest values set are used; with no
        // presenter the click is ignored.
        NewsSearchRes item = this.item;
        SearchAdapter presenter = this.presenter;
        boolean listenerSet = presenter != null;
        if (listenerSet) {
            presenter.onItemClick(v, item);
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
        synchronized (this) {
            // Only the first-bind bit is set. Both masks in executeBindings() include 4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        String titleTextString;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setter called during the pass
            // mark the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsSearchRes item = this.item;
        String renderedTitle = null;
        // Mask 5 is bits 1 and 4. For example, setItem() gives 1 & 5 = 1 and updates the title,
        // while setPresenter() alone gives 2 & 5 = 0.
        long flags = dirtyFlags & 5L;
        if (flags != 0L) {
            // With a null item, the title is null and so is its text.
            renderedTitle = item != null ? item.getTitle() : null;
            // fromHtml parses tags and entities, and toString() keeps only the text, so "Q&amp;A"
            // shows as "Q&A".
            Spanned titleSpanned = renderedTitle != null ? Html.fromHtml(renderedTitle) : null;
            if (titleSpanned != null) {
                titleTextString = titleSpanned.toString();
            } else {
                titleTextString = null;
            }
        } else {
            titleTextString = null;
        }
        // Bit 4 is set only by invalidateAll(), so the listener is attached on the first pass and
        // after full invalidations.
        if ((dirtyFlags & 4L) != 0L) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if (flags != 0L) {
            TextBindings.setText(this.titleView, titleTextString);
        }
    }

    @Override
    public void setPresenter(SearchAdapter presenter) {
        // Bit 2 triggers no view work, since the presenter is only read when a row is clicked.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(NewsSearchRes item) {
        // Bit 1 makes the next pass recompute the title text from this item.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
