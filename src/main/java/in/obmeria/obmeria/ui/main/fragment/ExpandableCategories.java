/*
 * Screen for one category, reached through navigation with typed args. The NewsViewModel and the
 * args are both created lazily on first access, the ViewModel in this fragment's own
 * ViewModelStore. onCreate, which runs before onCreateView, starts the category request and wires
 * a non-cancelable progress dialog to the ViewModel's loading state. onCreateView then binds the
 * layout to the same ViewModel and builds a breadcrumb bar whose taps pop the navigation back
 * stack.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.databinding.NewsFragmentBinding;
import app.news.authors.ExpandableCategoriesArgs;
import app.news.authors.ExpandableCategoriesBaseFragment;
import app.news.authors.LoadingStateObserver;
import app.ui.callback.MessageCallback;
import app.widget.TabCallback;
import app.widget.item.TabItem;
import app.widget.item.TabModel;

import in.obmeria.obmeria.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ExpandableCategories extends ExpandableCategoriesBaseFragment implements
    MessageCallback {

  /**
   * Built on the first getValue through the fragment-provider and store-provider chain, so the
   * ViewModel is scoped to this fragment and survives configuration changes; the null factory
   * argument selects the fragment's default factory.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(NewsViewModel.class), new ExpandableCategoriesViewModelStoreProvider(
          new ExpandableCategoriesFragmentProvider(this)), null);
  /**
   * The args are parsed from the fragment's Bundle on first access; the arguments provider throws
   * if the Bundle is missing.
   */
  public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ExpandableCategoriesArgs.class),
      new ExpandableCategoriesArgumentsProvider(this));
  public final String logTag = "@ExpandableCategories";
  public NewsFragmentBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = NewsFragmentBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(getViewModel());
    // The breadcrumb always starts with two items: a fixed Home and the title from the args.
    binding.mBreadcrumbsView.setItems(CollectionsKt.toMutableList(
        ArraysKt.asList(new TabItem[]{TabItem.of("Home"), TabItem.of(getArgs().getTitle())})));
    // When the tag flag is true, a third crumb with the subtitle is appended, giving Home, title
    // and subtitle.
    if (getArgs().getTag()) {
      binding.mBreadcrumbsView.addItem(TabItem.of(getArgs().getSubTitle()));
    }
    binding.mBreadcrumbsView.setCallback(new TabCallback() {
      @Override
      public void onTabSelected(TabModel tabModel, int position) {
        // Position 0 pops back to the dashboard destination and keeps it (inclusive is false); any
        // other position pops a single entry, so tapping the title with three crumbs shown goes
        // back only one step.
        if (position == 0) {
          NavHostFragment.findNavController(ExpandableCategories.this).popBackStack(R.id.navigation_dashboard, false);
        } else {
          NavHostFragment.findNavController(ExpandableCategories.this).popBackStack();
        }
      }

      @Override
      public void onTabReselected(TabModel tabModel, int position) {
      }
    });
    // A vertical divider goes between rows.
    binding.mRecyclerView.addItemDecoration(new DividerItemDecoration(binding.mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs before the view exists, so the request is already in flight when the layout binds;
    // this fragment is passed as the MessageCallback, and its onMessage does nothing.
    getViewModel().getNewsCategoryById("100", getArgs().getCategoryId(), this);
    Activity activity = requireActivity();
    // The dialog uses the activity as its context and a translucent, title-less theme; because it
    // is not cancelable, back presses do not close it.
    final Dialog progressDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
    progressDialog.setContentView(activity.getLayoutInflater().inflate(R.layout.progress_dialog, null));
    progressDialog.setCancelable(false);
    // The fragment itself, not its view lifecycle, owns this observer, so it stays registered from
    // onCreate to onDestroy across view recreation.
    getViewModel().getLoadingState().observe(this, new LoadingStateObserver<>(this, progressDialog));
  }

  @Override
  public void onMessage(String id) {
    // Nothing to handle here.
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * The first call triggers the Bundle parse and the null-arguments check.
   */
  public final ExpandableCategoriesArgs getArgs() {
    return (ExpandableCategoriesArgs) args.getValue();
  }

  /**
   * Needs the fragment to be attached, since the ViewModelStore cannot be reached from a detached
   * fragment.
   */
  public final NewsViewModel getViewModel() {
    return (NewsViewModel) viewModel.getValue();
  }
}
