/*
 * Home screen fragment. A HomeViewModel, created lazily in this fragment's own ViewModelStore, is
 * bound to the layout and supplies the pager's adapter. onCreateView adds row dividers, links the
 * tab strip to the pager and installs pull-to-refresh. A refresh first resets the ViewModel's four
 * section counters and lists, then issues four category fetches. onCreate, which runs before the
 * view exists, attaches HomeShimmerObserver to the ViewModel's news state.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.HomeBaseBinding;
import app.news.authors.HomeFragmentBase;
import app.news.authors.HomeShimmerObserver;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class HomeFragment extends HomeFragmentBase {

  /**
   * Resolved on first getValue through the provider chain, with the default factory because the
   * last argument is null.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeViewModelStoreProvider(
          new HomeFragmentProvider(this)), null);
  public HomeBaseBinding binding;
  public final String logTag = "@HomeFragment";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = HomeBaseBinding.inflate(inflater, container, false);
    binding.setViewModel(getViewModel());
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.tabRecyclerView.addItemDecoration(new DividerItemDecoration(binding.tabRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    RecyclerView recyclerView = binding.contentRecyclerView;
    // The content list and the refresh layout are both null-checked, so a layout without them
    // still inflates without error.
    if (recyclerView != null) {
      recyclerView.addItemDecoration(new DividerItemDecoration(binding.tabRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }
    // The adapter comes from the ViewModel rather than being created here.
    binding.viewPager.setAdapter(getViewModel().getSectionOneStore());
    // The mediator keeps tab count and selection in step with the pager; attach must follow
    // setAdapter so the tabs can be built from the adapter's items.
    new TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeTabConfigurator.INSTANCE).attach();
    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
          // The refresh flag, every counter and every list are reset before any fetch, so all four
          // requests start from zeroed counts and emptied lists.
          HomeViewModel homeViewModel = getViewModel();
          homeViewModel.set__isRefresh(true);
          homeViewModel.set__sectionOneCount(0);
          homeViewModel.set__sectionTwoCount(0);
          homeViewModel.set__sectionThreeCount(0);
          homeViewModel.set__sectionFourCount(0);
          homeViewModel.getMSectionOneNewsResponse().clear();
          homeViewModel.getMSectionTwoNewsResponse().clear();
          homeViewModel.getMSectionThreeNewsResponse().clear();
          homeViewModel.getMSectionFourNewsResponse().clear();
          // Each call passes three strings through unchanged; the four calls differ only in their
          // first argument.
          homeViewModel.fetchCategoryNews("173", "10", "1");
          homeViewModel.fetchCategoryNews("43345", "10", "1");
          homeViewModel.fetchCategoryNews("155", "10", "1");
          homeViewModel.fetchCategoryNews("157", "10", "1");
        }
      });
    }
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is the owner here, so the observer lives from onCreate to onDestroy and spans
    // view recreations.
    getViewModel().getNewsStateLiveData().observe(this, new HomeShimmerObserver<>(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /** The binding of the fragment's view, for HomeShimmerObserver. */
  public static HomeBaseBinding bindingOf(HomeFragment fragment) {
    // Returns null until onCreateView has run, because nothing else assigns the field.
    return fragment.binding;
  }

  public final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModel.getValue();
  }
}
