package app.di;

import in.obmeria.obmeria.MainActivity;

/**
 * Injects members into {@link MainActivity}.
 */
public interface MainActivityInjector {
    /**
     * Called from InjectingActivity.onCreate before super.onCreate, with the activity cast to
     * MainActivity.
     */
    void inject(MainActivity activity);
}
