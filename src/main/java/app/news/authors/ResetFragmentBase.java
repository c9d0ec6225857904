/*
 * Injects a ResetFragment on its first attach. Both onAttach overloads call injectIfNecessary,
 * which wraps the host context in a FragmentContextWrapper and stores it as the context that
 * getContext returns. It then casts generatedComponent() to ResetFragmentInjector to fill the
 * fragment's fields. generatedComponent builds its FragmentComponentManager lazily, and layout
 * inflaters and the default view-model factory go through the same helpers. The two constructors
 * differ only in whether Fragment receives a content layout id.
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

import in.obmeria.obmeria.ui.main.fragment.ResetFragment;

/**
 * Base for fragments whose fields are injected on attach through the component manager.
 */
public abstract class ResetFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Inside onAttach(Context context) the parameter hides this field. The field holds the
     * wrapper, not the host context.
     */
    public ContextWrapper context;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Creates the component manager at most once, under componentLock, then returns its
     * generatedComponent().
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ResetFragmentBase() {
    }

    public ResetFragmentBase(int contentLayoutId) {
        // Fragment inflates this layout id in its default onCreateView.
        super(contentLayoutId);
    }

    /**
     * The null-context guard makes injection run once, although both attach callbacks call this.
     * The cast requires every subclass to be a ResetFragment.
     */
    public final void injectIfNecessary() {
        if (this.context == null) {
            // super.getContext() gives the host context, whereas this.getContext() would return
            // the still-null field.
            this.context = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ResetFragmentInjector) generatedComponent()).inject((ResetFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    /**
     * Null until the first attach has run injectIfNecessary.
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper on each call, so views inflated for this fragment get a context
        // bound to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when context is still null. Any later attach must come from
        // the activity the wrapper was built on, or checkState throws IllegalStateException.
        Preconditions.checkState(this.context == null || FragmentComponentManager.findActivity(this.context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    /**
     * Falls back to the superclass result only when the decorated value is null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory decorated = DefaultViewModelFactories.getFragmentFactory(this);
        return decorated != null ? decorated : super.getDefaultViewModelProviderFactory();
    }
}
