package app.di.injection;

import in.obmeria.obmeria.ui.main.activity.SplashScreenActivity;

/**
 * The Interface SplashScreenInjector.
 */
public interface SplashScreenInjector {
    /**
     * Inject.
     *
     * @param activity the activity
     */
    public void inject(SplashScreenActivity activity);
}
