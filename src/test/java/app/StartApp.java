/*
 * Walks the launch path once, from the splash to the main screen, printing each screen's texts and
 * saving a PNG of it through AppRun. The only check is that the main screen started.
 */
package app;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the app launched through its manifest's launcher under Robolectric, the
 * host here, against the API stand-in. It prints the texts of each screen it passes through and
 * draws each into target/screens/. Run with `mvn -B test -Pstart`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // serve returns the server, whose baseUrl is printed so the run can be followed.
        System.out.println("API stand-in at " + AppRun.serve().baseUrl());
        Activity splash = AppRun.launch();
        show(splash, "1-splash");
        Activity main = AppRun.next(splash);
        if (main == null) {
            throw new AssertionError("the main screen did not show");
        }
        // Home's sections are drawn once their posts' authors show
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).containsAll(List.of("Anita Rao", "Joseph Mathew", "News Desk")));
        show(main, "2-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + AppRun.texts(activity.getWindow().getDecorView()));
        AppRun.screenshot(activity, name);
    }
}
