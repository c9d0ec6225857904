/*
 * Fragment that inflates the dashboard layout through data binding and hosts a ViewPager2 filled
 * by a NewsPagerAdapter; all setup happens in onCreateView, which returns the binding root.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.DashBoardBaseBinding;
import app.news.adapter.NewsPagerAdapter;

public final class DashBoardFragment extends Fragment {

  public DashBoardBaseBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DashBoardBaseBinding.inflate(inflater, container, false);
    // Tying the binding to the view lifecycle owner rather than the fragment stops layout LiveData
    // updates once this view is destroyed.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setFragment(this);
    // The child fragment manager nests the pages inside this fragment, and the fragment's
    // lifecycle drives them.
    final NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(),
        getLifecycle());
    binding.viewPager.setAdapter(pagerAdapter);
    // Swiping is disabled, so the page changes only when code sets the current item.
    binding.viewPager.setUserInputEnabled(false);
    // Keeps up to two pages on each side of the current one alive.
    binding.viewPager.setOffscreenPageLimit(2);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
