/*
 * Gives NewsCategoriesFragment its dependencies the first time it attaches. Either onAttach
 * overload calls injectIfNeeded, which wraps the host context, obtains the component through
 * generatedComponent and has the injector fill the fragment's fields. The wrapped context is also
 * what getContext returns, and each layout inflater is built on a FragmentContextWrapper around
 * the default one. generatedComponent lazily creates a single FragmentComponentManager. The
 * default view-model factory comes from DefaultViewModelFactories whenever it supplies one.
 */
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

/**
 * The subclass must be NewsCategoriesFragment, and generatedComponent() must return a
 * NewsCategoriesFragmentInjector, or
 * injectIfNeeded throws ClassCastException. Only the implicit no-argument constructor exists.
 */
public abstract class NewsCategoriesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Nothing here clears it once set, so getContext returns null
     * only before attach.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // super.getContext() is used because getContext() returns componentContext, which is still null here.
            Context context = super.getContext();
            // Set before injecting so every later call skips the block and injection happens once.
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            NewsCategoriesFragmentInjector injector = (NewsCategoriesFragmentInjector) generatedComponent();
            injector.inject((NewsCategoriesFragment) this);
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
        // Holds on first attach, or when FragmentComponentManager.findActivity(wrapper) is this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the default inflater, so the views it inflates see
        // a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(original, this));
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt fragment factory. The superclass factory is used only when that call
        // returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the recheck under the lock keep this to a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created on the first call from any thread, and every call returns that
        // manager's component.
        return componentManager.generatedComponent();
    }
}
