/*
 * Declares the binding type for the fragment_expandable_categories layout, holding its breadcrumbs
 * view and recycler view, and leaves the view-model setter to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.core.BreadcrumbsView;
import in.obmeria.obmeria.ui.main.fragment.NewsViewModel;
import in.obmeria.obmeria.R;

public abstract class NewsFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public NewsViewModel mViewModel;
  public final BreadcrumbsView mBreadcrumbsView;
  public final RecyclerView mRecyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BreadcrumbsView breadcrumbsView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    mBreadcrumbsView = breadcrumbsView;
    mRecyclerView = recyclerView;
  }
  public abstract void setViewModel(NewsViewModel ViewModel);

  /**
   * DataBindingUtil inflates the layout and returns the binding created for it. When
   * attachToParent is true, the root is also added to parent.
   */
  public static NewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_expandable_categories, parent, attachToParent);
  }
}
