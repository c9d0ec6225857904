/*
 * Declares the shared fields of a search screen binding: the search view model, and the edit and
 * recycler views that a subclass passes in through the constructor. The subclass must implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.ui.main.fragment.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    public SearchViewModel viewModel;

    public final AppCompatEditText editView;

    public final RecyclerView recyclerView;

    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchFragmentBinding(Object bindingComponent, View root, int targetFieldIndex, AppCompatEditText editView, RecyclerView recyclerView) {
        super(bindingComponent, root, targetFieldIndex);
        this.editView = editView;
        this.recyclerView = recyclerView;
    }

}
