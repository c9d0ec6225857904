package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the application-level component.
 */
public abstract class AppComponentBase implements ActivityRetainedComponentManager.LifecycleComponentBuilderEntryPoint, GeneratedComponent , AppInjector {
}
