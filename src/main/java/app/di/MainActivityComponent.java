package app.di;

import app.di.injection.NewsMoreInjector;
import app.di.injection.SplashScreenInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity-level component and its activity injectors.
 */
public abstract class MainActivityComponent implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent, MainActivityInjector , NewsMoreInjector, SplashScreenInjector {
}
