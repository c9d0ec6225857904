/*
 * Builds the registration screen. onCreate prepares a blocking progress dialog and subscribes
 * RegistrationDialogObserver to the view model's results. onCreateView inflates the layout, binds
 * the view model and wires the breadcrumbs. Both reach RegitrationViewModel through the lazy
 * viewModel field, so the observer and the layout share one instance. onCreate runs before
 * onCreateView, so the observer is in place before the user can submit.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.AbstractRegistrationBinding;
import app.news.authors.RegistrationDialogObserver;
import app.news.authors.RegistrationFragmentBase;
import app.widget.TabCallback;
import app.widget.item.TabItem;
import app.widget.item.TabModel;

import in.obmeria.obmeria.R;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * The sign-up screen, opened from the login screen: the submit button registers through
 * RegitrationViewModel and RegistrationDialogObserver reports the result.
 */
public final class RegitrationFragment extends RegistrationFragmentBase {

  /**
   * Resolved on the first getValue and kept in this fragment's ViewModelStore, so it survives
   * configuration changes. With a null factory producer, the fragment's default factory builds it.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(RegitrationViewModel.class), new ViewModelStoreGetter(
          new FragmentGetter(this)), null);
  public AbstractRegistrationBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.regitration_fragment, container, false);
    binding.setViewModel((RegitrationViewModel) viewModel.getValue());
    // Position 0 is "Home" and position 1 is this screen, as on the login screen.
    binding.breadcrumbsView.setItems(CollectionsKt.toMutableList(
        ArraysKt.asList(new TabItem[]{TabItem.of("Home"), TabItem.of(getString(R.string.register))})));
    binding.breadcrumbsView.setCallback(new TabCallback() {
      @Override
      public void onTabSelected(TabModel tabModel, int position) {
        NavController controller = NavHostFragment.findNavController(RegitrationFragment.this);
        // Home at 0 goes back to the dashboard and keeps it. The screen's own crumb pops only this
        // screen.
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Activity activity = requireActivity();
    final Dialog progressDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
    // progress_dialog is inflated with no parent, so its root's layout params are not applied.
    progressDialog.setContentView(activity.getLayoutInflater().inflate(R.layout.progress_dialog, null));
    // Not cancelable, so back can't close it while a request runs. The observer gets the fragment
    // as owner and stops observing when the fragment is destroyed.
    progressDialog.setCancelable(false);
    ((RegitrationViewModel) viewModel.getValue()).results.observe(this, new RegistrationDialogObserver<>(this, progressDialog));
  }
}
