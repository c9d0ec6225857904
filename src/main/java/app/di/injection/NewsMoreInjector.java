package app.di.injection;

import in.obmeria.obmeria.ui.main.activity.NewsMoreActivity;

/**
 * The Interface NewsMoreInjector.
 */
public interface NewsMoreInjector {
    /**
     * Inject.
     *
     * @param activity the activity
     */
    public void inject(NewsMoreActivity activity);
}
