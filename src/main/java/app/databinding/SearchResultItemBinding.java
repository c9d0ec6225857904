/*
 * Binds one search result row: the item's HTML title is shown as plain text, and a click on the
 * row container is passed to the presenter together with the current item. setItem raises bit 1,
 * setPresenter raises bit 2, and invalidateAll() sets bit 4. executeBindings() rebuilds the title
 * for bit 1 or bit 4, and attaches the click listener only for bit 4. onItemClick reads the item
 * and the presenter when the click happens, so neither setter needs to attach the listener again.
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

public class SearchResultItemBinding extends AbstractNewsSearchItemBinding implements PositionClickListener.PositionCallback  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the image view is listed here. The root, container and title come from tagged views
        // in slots 0 to 2.
        VIEW_IDS.put(R.id.image_view, 3);
    }

    public final ConstraintLayout rootLayout;
    public final RelativeLayout itemContainer;
    public final View.OnClickListener clickListener;
    /**
     * -1 marks every bit dirty until invalidateAll() in the constructor sets it to 4.
     */
    public long dirtyFlags = -1L;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // Takes the mapped views so they can be passed on to the superclass constructor
    private SearchResultItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image view in slot 3 and the title view in slot 2 become the superclass fields.
        super(bindingComponent, view, 0, ((AppCompatImageView) bindings[3]), ((AppCompatTextView) bindings[2]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContainer = (RelativeLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll(), so the first pass can attach it to the row container.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewsSearchRes item = this.item;
        String titleViewString = null;

        Spanned titleSpanned = null;
        String title = null;
        // Mask 5 covers bit 1 from setItem and bit 4 from invalidateAll(). A presenter change (bit 2) on its
        // own leaves the title as it is.
        long itemDirty = dirtyFlags & 5;
        if (itemDirty != 0) {

            if (item != null) {
                // read item.getTitle()
                title = item.getTitle();
            }

            // The title is HTML. toString() keeps the characters and drops the styling, so
            // "<b>Flood</b> &amp; rain" shows as "Flood & rain".
            titleSpanned = title != null ? Html.fromHtml(title) : null;

            // A null item or a null title leaves the string null, and setText then receives null.
            if (titleSpanned != null) {
                titleViewString = titleSpanned.toString();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemContainer.setOnClickListener(this.clickListener);
        }
        if (itemDirty != 0) {

            TextBindings.setText(this.titleView, titleViewString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(SearchAdapter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 2 is outside mask 5 and is not bit 4, so the pass scheduled here changes no
            // view. The new presenter is read at the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setItem(NewsSearchRes Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        NewsSearchRes item = this.item;

        SearchAdapter presenter = this.presenter;

        if (presenter != null) {
            // A click before any presenter is set is dropped. The item may still be null and is
            // passed on as it is.
            presenter.onItemClick(view, item);
        }
    }

}
