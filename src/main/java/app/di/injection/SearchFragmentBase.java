/*
 * Sets up injection for the search fragment: on attach it wraps the parent context in a
 * FragmentContextWrapper once and injects the concrete fragment through a lazily created
 * FragmentComponentManager. getContext returns that wrapper, and layout inflaters are rebuilt
 * around a new wrapper. The contextWrapper field doubles as the injected flag, so injection runs
 * at most once per instance. The component manager is built under componentLock and published
 * through a volatile field.
 */
package app.di.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import in.obmeria.obmeria.ui.main.activity.SearchFragment;

public abstract class SearchFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  public SearchFragmentBase() {
    super();
  }

  /**
   * Passes the content layout id to Fragment so it can inflate that layout as the fragment's view.
   */
  public SearchFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double checked locking, this method can be called multiple times.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null factory falls back to the superclass default.
    ViewModelProvider.Factory rootFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (rootFactory != null) {
      return rootFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public final void injectIfNecessary() {
    // A non-null wrapper means injection already ran, so later attach calls skip it.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      // The wrapper is set before injecting, so injected code that reads getContext sees it.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      ((SearchFragmentInjector) generatedComponent()).inject((SearchFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null, since the wrapper is only set in
    // injectIfNecessary.
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads end here; the null check inside lets only the first one inject.
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The check fails when an existing wrapper belongs to a different activity than the one now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public ContextWrapper contextWrapper;

  /**
   * Volatile, so the unlocked first check in generatedComponent sees either null or a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
}
