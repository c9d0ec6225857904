/*
 * Login and registration screen. A LoginViewModel, created lazily in this fragment's own
 * ViewModelStore, is bound to the layout. A two-item breadcrumb bar navigates back when tapped. In
 * onCreate, a non-cancelable progress dialog is built and handed, with this fragment, to an
 * observer of the ViewModel's loginResult, so login progress drives the dialog.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import app.databinding.LoginBaseBinding;
import app.news.authors.LoginDialogObserver;
import app.news.authors.LoginFragmentBase;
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

public final class LoginFragment extends LoginFragmentBase {

  /**
   * Resolved on first getValue through the fragment-provider and store-provider chain, using the
   * default factory because the last argument is null.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginViewModelStoreProvider(
          new LoginFragmentProvider(this)), null);
  public LoginBaseBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = LoginBaseBinding.inflate(inflater, container, false);
    binding.setViewModel((LoginViewModel) viewModel.getValue());
    // The breadcrumb has exactly two items: a fixed Home and the localized login/register label.
    binding.breadcrumbsView.setItems(CollectionsKt.toMutableList(
        ArraysKt.asList(new TabItem[]{TabItem.of("Home"),
            TabItem.of(getString(R.string.txt_login_register))})));
    binding.breadcrumbsView.setCallback(new TabCallback() {
      @Override
      public void onTabSelected(TabModel tabModel, int position) {
        NavController controller = NavHostFragment.findNavController(LoginFragment.this);
        // Home pops back to the dashboard destination and keeps it; the only other crumb pops one
        // entry.
        if (position == 0) {
          controller.popBackStack(R.id.navigation_dashboard, false);
        } else {
          controller.popBackStack();
        }
      }

      @Override
      public void onTabReselected(TabModel tabModel, int position) {
      }
    });
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireActivity throws if the fragment is not yet attached, but onCreate runs only after
    // attach.
    Activity activity = requireActivity();
    // The translucent, title-less theme shows only the inflated progress layout; since the dialog
    // is not cancelable, back presses cannot close it.
    final Dialog progressDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
    progressDialog.setContentView(activity.getLayoutInflater().inflate(R.layout.progress_dialog, null));
    progressDialog.setCancelable(false);
    ((LoginViewModel) viewModel.getValue()).loginResult.observe(this, new LoginDialogObserver<>(this, progressDialog));
  }
}
