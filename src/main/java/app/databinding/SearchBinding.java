/*
 * Binds the search screen. A click on the image in slot 1 sends the edit view's current text to
 * SearchViewModel.onSearch. Each bind pass that follows a new view model, or a full rebind, gives
 * the recycler view that model's searchHelper adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.SearchViewModel;
import app.news.adapter.SearchAdapter;
import app.ui.click.PositionClickListener;

public class SearchBinding extends SearchFragmentBinding implements PositionClickListener.PositionCallback {

    /**
     * Only edit_view is found by id, in slot 3 of 4; slot 2 is the recycler view and slot 1 the
     * clickable image.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final AppCompatImageView mboundView1;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_view, 3);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View anchor) {
        String searchString = null;
        SearchViewModel viewModel = this.viewModel;

        // only one callback exists, so the position is not checked
        if (viewModel != null) {
            if (editView != null) {
                if (editView.getText() != null) {
                    // A null view model, edit view or text means no search; empty text is passed
                    // on as an empty string.
                    searchString = editView.getText().toString();

                    viewModel.onSearch(anchor, searchString);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 (value 1) marks a new view model and bit 1 (value 2) a full rebind. After
        // setViewModel alone the flags are 1: 1 & 3 is 1, so the adapter is replaced, while 1 & 2
        // is 0, so the listener is left alone.
        SearchViewModel viewModel = this.viewModel;
        SearchAdapter viewModelSearchHelper = null;
        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {

                viewModelSearchHelper = viewModel.searchHelper;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null view model the adapter is set to null. searchHelper is read only during
            // a pass triggered by setViewModel or invalidateAll, so the recycler view keeps the
            // adapter from that pass until another one runs.
            this.recyclerView.setAdapter(viewModelSearchHelper);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void setViewModel(SearchViewModel viewModel) {
        // Storing the model before marking the bit lets the scheduled pass and the next click see
        // it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }
}
