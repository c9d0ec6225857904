package app.news.authors;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import in.obmeria.obmeria.ui.main.fragment.LoginFragment;

/**
 * The subclass must be LoginFragment, and generatedComponent() must return a LoginFragmentInjector. Otherwise
 * injectIfNeeded throws ClassCastException.
 */
public abstract class LoginFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public LoginFragmentBase() {
        super();
    }

    public LoginFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Uses super.getContext() because getContext() here returns componentContext, which is null until this
            // block finishes assigning it.
            Context context = super.getContext();
            // Assigned before injection so repeated calls from both onAttach calls return early. The fragment
            // is injected once.
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            injector.inject((LoginFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        // marks the superclass callback as called
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, when no wrapper exists, or when FragmentComponentManager.findActivity(wrapper) is this
        // same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(original, this));
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. The lock is taken only until the first
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
