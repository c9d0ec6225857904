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

import in.obmeria.obmeria.ui.main.fragment.HomeFragment;

/**
 * The subclass must be HomeFragment, and generatedComponent() must return a HomeFragmentInjector. Otherwise the
 * casts in injectIfNeeded throw ClassCastException.
 */
public abstract class HomeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HomeFragmentBase() {
        super();
    }

    public HomeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Reads super.getContext(), since getContext() below returns componentContext, which is still null
            // before the first injection.
            Context context = super.getContext();
            // Setting the wrapper before injection makes the null check fail on every later call,
            // so injection runs once.
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            injector.inject((HomeFragment) this);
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
        // True on first attach, with no wrapper yet, or when FragmentComponentManager.findActivity(wrapper) is this same
        // activity.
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
        // The volatile field plus the second check inside the lock ensure only one manager is ever
        // built.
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
