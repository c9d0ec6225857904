/*
 * No-argument function that returns the fragment it was built with, so the store provider can
 * reach HomeFragment's ViewModelStore.
 */
package in.obmeria.obmeria.ui.main.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

  public final Fragment fragment;

  @Override
  public Fragment invoke() {
    return this.fragment;
  }

  public HomeFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
