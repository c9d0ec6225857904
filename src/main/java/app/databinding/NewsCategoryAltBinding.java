/*
 * Binds one news-category row: titleView shows the category name, and clicks on the row body and
 * on the image become calls on a CategoriesAdapter. The setters store the item or handler, mark a
 * dirty bit and request a rebind. executeBindings later applies only the parts whose bits are set,
 * and onItemClick reads the current item and handler when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import app.news.adapter.CategoriesAdapter;
import app.ui.click.PositionClickListener;
import support.text.adapters.TextBindings;

public class NewsCategoryAltBinding extends NewsCategoryItemBinding2 implements PositionClickListener.PositionCallback {

    /**
     * Only image_view needs an id lookup, landing in slot 4 of 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 4);
    }

    public NewsCategoryAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private NewsCategoryAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches mCallback1 to the row body and mCallback2 to the image, so the
        // position onItemClick receives tells which one was tapped.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View anchor) {
        // Only the handler is null-checked: a null item is still passed on, and a click without a
        // handler does nothing. Positions other than 1 and 2 are ignored.
        boolean itemHandlerJavaLangObjectNull = false;
        NewsCategoriesRes itemItem = this.item;
        CategoriesAdapter itemHandler = this.itemHandler;
        if (position == 1) {
            itemHandlerJavaLangObjectNull = (itemHandler) != (null);
            if (itemHandlerJavaLangObjectNull) {
                itemHandler.navigateToNewsList(anchor, itemItem);
            }
        } else if (position == 2) {
            itemHandlerJavaLangObjectNull = (itemHandler) != (null);
            if (itemHandlerJavaLangObjectNull) {
                itemHandler.navigateToAllCategories(anchor, itemItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        NewsCategoriesRes item = this.item;

        // bit 0: item changed, bit 1: handler changed, bit 2: full rebind
        if ((dirtyFlags & 5) != 0) {

            if (item != null) {
                itemName = item.getName();
            }
        }
        // Listeners are attached only on a full rebind, such as after construction (flags 4).
        // After a lone setItem the flags are 1: 1 & 5 is 1, so the title updates, and 1 & 4 is 0,
        // so the listeners stay. A lone setItemHandler (flags 2) changes no view, because the
        // handler is read at click time.
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            // When the item is null, the title is set from null.
            TextBindings.setText(titleView, itemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setItemHandler(CategoriesAdapter itemHandler) {
        this.itemHandler = itemHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);

        // Stores the handler before marking the bit, so the scheduled pass and later clicks see
        // it.
        super.requestRebind();
    }

    @Override
    public void setItem(NewsCategoriesRes item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);

        super.requestRebind();
    }
}
