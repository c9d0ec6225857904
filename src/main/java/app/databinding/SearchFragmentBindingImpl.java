/*
 * Binds a search screen by setting the view model's search adapter on the recycler view and
 * sending the edit field's text to the view model's onSearch when the search icon is clicked.
 * setViewModel raises bit 1 and invalidateAll() sets bit 2. executeBindings() reads the adapter
 * when either bit is set, but attaches the click listener only for bit 2. The listener is a
 * PositionClickListener built in the constructor, and it calls back onItemClick here.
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

public class SearchFragmentBindingImpl extends SearchFragmentBinding implements PositionClickListener.PositionCallback  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Only the edit field is listed here. Slots 0 to 2 come from tagged views, which gives the
        // 4-slot array the constructor reads.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.edit_view, 3);
    }

    public final CoordinatorLayout rootLayout;
    public final AppCompatImageView searchIcon;
    public final View.OnClickListener clickListener;
    /**
     * -1 marks every bit dirty until invalidateAll() in the constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // Takes the mapped views so they can be passed on to the superclass constructor
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the edit field and slot 2 the recycler view, and both are held by
        // SearchFragmentBinding.
        super(bindingComponent, view, 0, ((AppCompatEditText) bindings[3]), ((RecyclerView) bindings[2]));
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon = (AppCompatImageView) bindings[1];
        this.searchIcon.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll(), so the first executeBindings() pass has a listener to
        // attach.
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
        SearchViewModel viewModel = this.viewModel;
        // Stays null when the view model is null, and the recycler view then gets a null adapter.
        SearchAdapter searchAdapter = null;
        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll(). After setViewModel the flags
        // are 1, and 1 & 3 = 1, so the adapter is reset but the listener is not attached again.
        long viewModelDirty = dirtyFlags & 3;
        if (viewModelDirty != 0) {

            if (viewModel != null) {
                // read viewModel.searchHelper
                searchAdapter = viewModel.searchHelper;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchIcon.setOnClickListener(this.clickListener);
        }
        if (viewModelDirty != 0) {

            this.recyclerView.setAdapter(searchAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3 and is also the listener test, so a full invalidation both
            // reads the adapter and attaches the listener.
            dirtyFlags = 2;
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
    public void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchViewModel viewModel = this.viewModel;

        // Nothing happens if no view model is set or if the edit field or its text is null. An
        // empty field sends an empty string to onSearch.
        if (viewModel != null) {
            AppCompatEditText editView = this.editView;
            if (editView != null) {
                // read editView.getText()
                editView.getText();

                if (this.editView.getText() != null) {
                    this.editView.getText().toString();

                    viewModel.onSearch(view,this.editView.getText().toString());
                }
            }
        }
    }

}
