/*
 * Two start tests against the ApiStandIn server. One follows the splash to MainActivity and waits
 * until all four home sections hold items. The other points the app at a closed port and checks
 * that the splash shows the failure text and starts nothing.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.HomeFragment;
import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The shown HomeFragment of the main screen's dashboard, or null. */
    static HomeFragment home(FragmentActivity main) {
        // Walks from the nav host to the dashboard to its pages through two levels of child
        // fragment managers. A page with no view yet does not count.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment dashboard : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : dashboard.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeFragment && page.getView() != null) {
                    return (HomeFragment) page;
                }
            }
        }
        return null;
    }

    @Test
    public void launchShowsTheHomeSectionsFromTheApi() throws Exception {
        AppRun.serve();
        // next waits for the splash to start the main screen and starts it. A null result fails
        // the instanceof check.
        Activity main = AppRun.next(AppRun.launch());
        assertTrue(main instanceof MainActivity);
        // Checked on each looper round, because the home fragment and its sections fill in as
        // replies arrive.
        assertTrue(AppRun.await(() -> {
            HomeFragment home = home((FragmentActivity) main);
            if (home == null) {
                return false;
            }
            HomeViewModel sections = home.getViewModel();
            return sections.getSectionOneStore().getItemCount() > 0 && sections.sectionTwoAdapter.getItemCount() > 0
                    && sections.sectionThreeAdapter.getItemCount() > 0 && sections.sectionFourAdapter.getItemCount() > 0;
        }));
    }

    @Test
    public void splashStaysWithTheFailureMessageWhenTheApiIsUnreachable() throws Exception {
        AppRun.serve();
        int closed;
        // Binding port 0 and closing the socket right away leaves a port with no listener, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Set after serve has written the working values, so both the API url and the connectivity
        // probe point at the closed port.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/");
        System.setProperty("connectivity.probe.port", String.valueOf(closed));
        Activity splash = AppRun.launch();
        String failure = splash.getString(R.string.txt_network_failure);
        assertTrue(AppRun.await(() -> AppRun.texts(splash.getWindow().getDecorView()).contains(failure)));
        // Nothing was started and the splash isn't finishing, so the app stays on it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
