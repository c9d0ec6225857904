/*
 * Sets up injection for the news-more activity: one ActivityComponentManager is created lazily,
 * and its component injects the concrete activity in onCreate before super.onCreate runs. The
 * manager is built under componentLock and published through a volatile field. View models come
 * from the framework's activity factory when it yields one.
 */
package app.di.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import in.obmeria.obmeria.ui.main.activity.NewsMoreActivity;

public abstract class NewsMoreBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public final Object componentLock = new Object();

  /**
   * Volatile, so the unlocked first check in generatedComponent sees either null or a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((NewsMoreInjector) generatedComponent()).inject((NewsMoreActivity) this);
    // Injection runs first, so injected members are set before the superclass's creation work uses
    // the activity.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    // Double checked locking, this method can be called multiple times.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Every call after the first reuses the same manager.
    return componentManager.generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory rootFactory = DefaultViewModelFactories.getActivityFactory(this);
    // DefaultViewModelFactories.getActivityFactory may return null, and then the default factory from super is used.
    if (rootFactory != null) {
      return rootFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
