/*
 * Activity base that creates its Hilt component manager on first request, injects itself as
 * MainActivity before the platform onCreate runs, and routes default view-model creation to Hilt's
 * activity factory when one exists. generatedComponent uses double-checked locking on a private
 * lock, so only one ActivityComponentManager is made per activity.
 */
package app.di;

import android.os.Bundle;

import in.obmeria.obmeria.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent()).inject((MainActivity)this);

        // The cast just above throws for any subclass that is not a MainActivity.
        super.onCreate(savedInstanceState);

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result falls back to the AppCompat default factory below.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

}
