/*
 * Binds a card layout that has no data variables. The constructor fills five view slots through
 * mapBindings and passes four of the views to the CardBaseBinding2 constructor. After that, the
 * only state is the dirty-flag word, and invalidateAll, executeBindings and hasPendingBindings
 * just set, clear and test it, so a rebind pass does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import in.obmeria.obmeria.R;

public class FeaturedItemBinding extends CardBaseBinding2 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these four ids take slots 1 to 4, and 5 is the size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.sub_heading, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public final ConstraintLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public FeaturedItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FeaturedItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0
                , (CardView) views[3]
                , (View) views[4]
                , (View) views[2]
                , (View) views[1]
        );
        this.mRootLayout = (ConstraintLayout) views[0];
        this.mRootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
