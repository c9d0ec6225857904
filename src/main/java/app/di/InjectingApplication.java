package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import in.obmeria.obmeria.BaseApp;

import app.network.NetworkInterceptors;

/**
 * Application base that injects itself from the generated component before {@code onCreate}.
 */
public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(InjectingApplication.this), new NetworkInterceptors());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate; generatedComponent() must yield an AppInjector and this must be a
     * BaseApp, or the casts throw.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((BaseApp) this);
        super.onCreate();
    }
}
