package in.obmeria.obmeria.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.common.core.breadcrumbs.TabCallback;
import app.common.core.breadcrumbs.model.TabItem;
import app.common.core.breadcrumbs.model.TabModel;
import app.common.core.databinding.ResetFragmentBinding;
import app.news.authors.HiltFragment;

import unnamed.ResetResultObserver;

import p.o.b.k_2;

public final class ResetFragment extends HiltFragment {
    public ResetFragmentBinding binding;
    public final p.b viewModelProvider;

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        Activity activity = this.p0();
        // This is a full-screen translucent dialog, built once and shared by both status observers
        // below.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        View view = activity.getLayoutInflater().inflate(in.obmeria.obmeria.R.layout.progress_dialog, null);
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so the user cannot dismiss the progress overlay. Only
        // the observers below are given the dialog.
        dialog.setCancelable(false);
        ResetViewModel viewModel = this.getViewModel();
        // Both observers share one dialog. Only the first argument differs (0 for resetStatus, 1
        // for verifyStatus), and it tells the two results apart.
        viewModel.resetStatus.d(this, new ResetResultObserver<>(0, this, dialog));
        viewModel = this.getViewModel();
        viewModel.verifyStatus.d(this, new ResetResultObserver<>(1, this, dialog));
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResetFragmentBinding dataBinding = (ResetFragmentBinding) ViewDataBinding.i(inflater,
                in.obmeria.obmeria.R.layout.reset_fragment, container, false, null);
        this.binding = dataBinding;
        ResetFragmentBinding binding = this.binding;
        binding.setViewModel(this.getViewModel());

        binding = this.binding;
        // The order matters: index 0 is Home, and onTabSelected branches on that index.
        binding.breadcrumbsView.setItems(p.k.e.q(p.k.e.i(new TabItem[]{TabItem.create("Home"), TabItem.create("Reset Password")})));
        binding = this.binding;
        binding.breadcrumbsView.setCallback(new TabCallback() {
            @Override
            public void onTabSelected(TabModel itemSelected, int position) {
                NavController controller = j.q.e0.a.j(ResetFragment.this);
                // Position 0 is the Home item and goes to the dashboard destination. Every other
                // position (here only the current page) takes the other branch.
                if (position == 0) {
                    controller.k(in.obmeria.obmeria.R.id.navigation_dashboard, false);
                } else {
                    controller.j();
                }
            }

            @Override
            public void onTabReselected(TabModel itemSelected, int position) {
            }
        });

        ViewDataBinding viewBinding = this.binding;
        View holder = viewBinding.d_3;
        return holder;
    }

    @Override
    public void V() {
        this.G = true;
    }

    public ResetFragment() {
        final FragmentGetter ownerProducer = new FragmentGetter(this);
        ViewModelStoreGetter viewModelStoreProducer = new ViewModelStoreGetter(ownerProducer);
        // The view model is created lazily and scoped to this fragment's own ViewModelStore,
        // supplied through FragmentGetter.
        this.viewModelProvider = j.h.b.e.q(this, k_2.a(ResetViewModel.class), viewModelStoreProducer, null);
    }

    /**
     * The first call creates the view model. Later calls return the same instance from the lazy
     * holder.
     */
    public final ResetViewModel getViewModel() {
        p.b lazy = this.viewModelProvider;
        return (ResetViewModel) lazy.getValue();
    }
}
