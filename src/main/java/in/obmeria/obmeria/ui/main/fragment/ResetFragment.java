/*
 * Shows the reset-password screen: it binds a layout to a lazily created ResetViewModel, shows
 * breadcrumbs for going back, and reacts to the view model's reset and verify status streams.
 * onCreate builds one progress dialog and registers a ResetResultObserver on each stream, and both
 * observers share that dialog. The view model is resolved on the first getViewModel call through a
 * store taken from this fragment, so it lives as long as the fragment's own ViewModelStore.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import app.widget.TabCallback;
import app.widget.item.TabItem;
import app.widget.item.TabModel;
import app.databinding.ResetBaseBinding;
import app.news.authors.ResetFragmentBase;

import unnamed.ResetResultObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ResetFragment extends ResetFragmentBase {
    public ResetBaseBinding binding;
    public final Lazy viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = this.requireActivity();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        View view = activity.getLayoutInflater().inflate(in.obmeria.obmeria.R.layout.progress_dialog, null);
        dialog.setContentView(view);
        // Back presses and taps outside do not dismiss the dialog, so it closes only when code
        // holding a reference to it closes it.
        dialog.setCancelable(false);
        // The fragment, not its view, is the lifecycle owner here. These observers therefore stay
        // registered from onCreate until the fragment is destroyed, even while the view is
        // rebuilt.
        getViewModel().resetStatus.observe(this, new ResetResultObserver(0, this, dialog));
        getViewModel().verifyStatus.observe(this, new ResetResultObserver(1, this, dialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                in.obmeria.obmeria.R.layout.reset_fragment, container, false);
        binding.setViewModel(this.getViewModel());

        binding.breadcrumbsView.setItems(CollectionsKt.toMutableList(ArraysKt.asList(new TabItem[]{TabItem.of("Home"), TabItem.of("Reset Password")})));
        binding.breadcrumbsView.setCallback(new TabCallback() {
            @Override
            public void onTabSelected(TabModel itemSelected, int position) {
                NavController controller = NavHostFragment.findNavController(ResetFragment.this);
                // Position 0 is the Home crumb, which pops back to the dashboard destination and
                // keeps it on the stack. Any other position pops only the top entry.
                if (position == 0) {
                    controller.popBackStack(in.obmeria.obmeria.R.id.navigation_dashboard, false);
                } else {
                    controller.popBackStack();
                }
            }

            @Override
            public void onTabReselected(TabModel itemSelected, int position) {
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ResetFragment() {
        final FragmentGetter ownerProducer = new FragmentGetter(this);
        ViewModelStoreGetter viewModelStoreProducer = new ViewModelStoreGetter(ownerProducer);
        // The owner producer returns this fragment, so the store comes from the fragment itself.
        // The null factory producer makes the lazy fall back to the fragment's default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResetViewModel.class), viewModelStoreProducer, null);
    }

    public final ResetViewModel getViewModel() {
        return (ResetViewModel) viewModel.getValue();
    }
}
