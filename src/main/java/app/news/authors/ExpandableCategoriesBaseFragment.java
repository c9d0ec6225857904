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

import in.obmeria.obmeria.ui.main.fragment.ExpandableCategories;

/**
 * The subclass must be ExpandableCategories, and the object from generatedComponent() must implement
 * ExpandableCategoriesInjector. Otherwise injectIfNeeded throws ClassCastException.
 */
public abstract class ExpandableCategoriesBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ExpandableCategoriesBaseFragment() {
        super();
    }

    public ExpandableCategoriesBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // This calls super.getContext() because this class's getContext() returns componentContext, which is
            // still null at this point.
            Context context = super.getContext();
            // Assigned before injecting, so any later call from onAttach skips the block. Injection
            // happens once per instance.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            ExpandableCategoriesInjector injector = (ExpandableCategoriesInjector) generatedComponent();
            injector.inject((ExpandableCategories) this);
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
        // This holds on first attach, when no wrapper exists yet, or when FragmentComponentManager.findActivity(wrapper)
        // is this same activity.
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
        // Double-checked locking. The volatile field lets later callers skip the lock once the
        // single manager is published.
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
