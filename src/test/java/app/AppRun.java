/*
 * Shared helpers for the Robolectric tests, all run on the test thread with the main looper
 * advanced by hand. serve starts the ApiStandIn server once per JVM and points the app's system
 * properties at it. launch clears static state that would leak from an earlier test and starts the
 * launcher activity. await, next, texts and screenshot drive and read the UI. setNetwork switches
 * the shadowed connectivity on or off. Every test here calls serve before launch.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.squareup.picasso.PicassoProvider;

import apistandin.ApiStandIn;
import app.di.ComponentHolder;
import in.obmeria.obmeria.BaseApp;

/**
 * The host's part of a run under Robolectric: the API stand-in on this machine with the app's
 * settings pointed at it, a cellular network, the launch through the manifest's launcher, and
 * waiting on the main looper while requests run.
 */
public final class AppRun {
    /**
     * Static, so one server outlives each test's application. Tests also read resetCode from it.
     */
    public static ApiStandIn api;

    private AppRun() {
    }

    /** Starts the stand-in (once per JVM) and gives the device a cellular network. */
    public static ApiStandIn serve() throws IOException {
        if (api == null) {
            // Port 0 lets the system pick the port. baseUrl and port then report the one in use.
            api = ApiStandIn.start(0);
        }
        // Set again on every call, because a test may overwrite these properties after serve, as
        // the unreachable-API test does.
        System.setProperty("api.base.url", api.baseUrl());
        System.setProperty("connectivity.probe.host", "127.0.0.1");
        System.setProperty("connectivity.probe.port", String.valueOf(api.port()));
        setNetwork(true);
        return api;
    }

    /**
     * Replaces the active network's capabilities. When connected, the cellular transport is added;
     * otherwise the capabilities have no transport.
     */
    public static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * Starts the activity that the manifest's launcher names, as the home screen would, once the
     * manifest's provider (Picasso's) is installed as the system would.
     */
    public static Activity launch() throws ReflectiveOperationException {
        // Registered under this authority so that Picasso's shared instance has a context before
        // the first image loads.
        Robolectric.setupContentProvider(PicassoProvider.class, "in.obmeria.obmeria.com.squareup.picasso");
        // The host makes an application per test, while ComponentHolder would keep the first one's store.
        Field store = ComponentHolder.lazyComponent.getClass().getDeclaredField("_value");
        store.setAccessible(true);
        store.set(ComponentHolder.lazyComponent, BaseApp.dataManager);
        // Snackbars queue in a static manager, whose timeouts the host drops between tests: a new one per test.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // With the static cleared, the next snackbar makes a new manager.
        snackbars.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // start needs an intent that is not null and has a component.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so an intent with no component
        // fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static boolean await(BooleanSupplier condition) {
        // A wall-clock deadline. With the 20 ms pause, this is about 500 rounds at most, and the
        // pause gives replies on other threads time to arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task now due on the paused main looper, including those posted from
            // other threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Keeps the interrupt flag set and reports failure instead of waiting on.
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until the activity starts the next one, and starts that. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda. getNextStartedActivity
        // removes the intent it returns, so the first non-null answer is the one kept.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Null when nothing started within the wait.
        return next[0] == null ? null : start(next[0]);
    }

    /** The texts of the shown text views under a view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that isn't visible hides its whole subtree, which is not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so an empty field adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into target/screens/NAME.png (NATIVE graphics only). */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero width or height, as before the first
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory, and an existing directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
