package app.di;

import app.di.injection.NewsMoreInjector;
import app.di.injection.SplashScreenInjector;

/**
 * Base of the activity-level component and its activity injectors.
 */
public abstract class MainActivityComponent implements l.a.a.b.b.a, l.a.a.b.c.e.a, l.a.b.a, MainActivityInjector , NewsMoreInjector, SplashScreenInjector {
}
