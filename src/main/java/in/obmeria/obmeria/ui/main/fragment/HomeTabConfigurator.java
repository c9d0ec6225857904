/*
 * Tab configuration strategy without state, shared through a single INSTANCE; onConfigureTab sets
 * nothing on the tabs the mediator creates.
 */
package in.obmeria.obmeria.ui.main.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

  public static final HomeTabConfigurator INSTANCE = new HomeTabConfigurator();

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    // Tabs are left without text or icon.
  }
}
