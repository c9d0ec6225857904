/*
 * Launches the app's MainActivity through AppRun and drives its main screen by clicks: the
 * end-side drawer's topic rows and header rows, the toolbar's logo, search, title and profile
 * views, and the back key. Each test calls start() first, which fills the main, bind and nav
 * fields that every helper reads. The looper and the drawer's slide only move when the test runs
 * them. So any click that moves the drawer or changes the destination is followed by frames()
 * before the asserts read the NavController, its back-stack arguments, the drawer's state or view
 * visibility.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.AppRun;
import app.databinding.MainBinding;
import app.di.ComponentHolder;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;

/** The main screen from the app's start: the drawer's topics and header, the toolbar, back. */
@RunWith(RobolectricTestRunner.class)
// Tall enough that the drawer shows all its rows, the first topic expanded.
@Config(qualifiers = "h1200dp")
public class MainScreenTest {
    /**
     * The drawer's group rows in order with every group collapsed; the first test compares the
     * whole list's texts to this, so a new or reordered topic must be changed here too.
     */
    static final List<String> TOPICS = Arrays.asList("News", "National", "Sports", "World", "Entertainment",
            "Business", "Technology", "Health", "Lifestyle", "Opinion", "About Us", "Contact Us", "All categories");

    /**
     * Set by start() and null until then, so every helper below needs start() to have run.
     */
    MainActivity main;
    MainBinding bind;
    NavController nav;

    /**
     * AppRun.serve runs before the launch so it is in place when the activity starts; the binding
     * and nav controller then come from MainActivity's static accessors.
     */
    void start() throws Exception {
        AppRun.serve();
        main = (MainActivity) AppRun.next(AppRun.launch());
        bind = MainActivity.getBinding(main);
        nav = MainActivity.getNavController(main);
    }

    /** Runs frames of the main looper; the drawer slides in computeScroll, which drawing calls. */
    void frames() {
        // Forty rounds of 20 ms advance 800 ms of looper time, calling computeScroll after each so
        // the drawer's slide moves on as if frames were drawn; a slide longer than that could
        // leave drawerOpen() false.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            bind.drawerLayout.computeScroll();
        }
    }

    boolean drawerOpen() {
        // The drawer sits on the END edge, so every check passes GravityCompat.END.
        return bind.drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    void openDrawer() {
        // The logo view toggles the drawer; the assert makes a test fail here if the slide did not
        // finish.
        bind.logoView.performClick();
        frames();
        assertTrue(drawerOpen());
    }

    View header(int id) {
        // Header rows live in header view 0 of the navigation view, not in the list, so they are
        // found there by id.
        return bind.navigationView.getHeaderView(0).findViewById(id);
    }

    void tap(int headerId) {
        // Clicks a header row, then runs the drawer slide and navigation it starts.
        header(headerId).performClick();
        frames();
    }

    /** Taps the drawer row that shows the text, as the list's own click does. */
    void tapTopic(String text) {
        ListView list = bind.expandableListView;
        // Only rows laid out as children are searched, and the first whose texts contain the
        // string wins. With News expanded, its child rows come first, so "National" or "World"
        // would hit the sub-category rows, not the groups.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                // Child indexes count from the first visible row, so the adapter position adds it
                // back: with first visible position 2, child 3 is position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                frames();
                return;
            }
        }
        // Lists every row's text, so a missing or renamed topic shows what the drawer held.
        throw new AssertionError(text + " not in " + AppRun.texts(list));
    }

    void assertNewsList(String title, String categoryId) {
        // Every category list lands on navigation_more; the title and categoryId arguments of its
        // back-stack entry tell which list it is.
        assertEquals(R.id.navigation_more, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(title, args.getString("title"));
        assertEquals(categoryId, args.getString("categoryId"));
    }

    @Test
    public void drawerTopicsOpenTheirNewsListsAndPages() throws Exception {
        start();
        openDrawer();
        assertEquals(TOPICS, AppRun.texts(bind.expandableListView));
        // The arrow icon of row 0 expands News; its six children then sit between News and the
        // National group, with a child named National coming first.
        bind.expandableListView.getChildAt(0).findViewById(R.id.iconarrow).performClick();
        frames();
        assertEquals(Arrays.asList("News", "Crime", "Gulf", "Kerala", "National", "Regional", "World", "National"),
                AppRun.texts(bind.expandableListView).subList(0, 8));

        tapTopic("Sports");
        assertNewsList("Sports", "2");
        // Choosing a topic also closes the drawer.
        assertFalse(drawerOpen());

        openDrawer();
        tapTopic("Gulf");
        assertNewsList("Gulf", "1426");
        // The second list is pushed on top of the first rather than replacing it.
        assertEquals(R.id.navigation_more, nav.getPreviousBackStackEntry().getDestination().getId());
        assertFalse(drawerOpen());

        openDrawer();
        tapTopic("About Us");
        // About Us and Contact Us start an outside activity with a web page instead of a
        // destination; getNextStartedActivity takes the recorded intent off the queue, so each tap
        // is checked on its own.
        assertEquals(Uri.parse("https://www.portal.example/about-us"), shadowOf(main).getNextStartedActivity().getData());
        openDrawer();
        tapTopic("Contact Us");
        assertEquals(Uri.parse("https://www.portal.example/contact-us"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void loginOpensTheLoginScreenWithTheDrawerLocked() throws Exception {
        start();
        openDrawer();
        // With no stored user, the header shows only the login row and Live.
        assertEquals(Arrays.asList("Login/Register", "Live"), AppRun.texts(bind.navigationView.getHeaderView(0)));
        tap(R.id.login);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertFalse(drawerOpen());
        // The login screen locks the drawer closed and hides the logo, search button and title, so
        // nothing there can reopen the drawer.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, bind.drawerLayout.getDrawerLockMode(GravityCompat.END));
        assertEquals(View.GONE, bind.logoView.getVisibility());
        assertEquals(View.GONE, bind.menuButton.getVisibility());
        assertEquals(View.GONE, bind.titleView.getVisibility());
    }

    @Test
    public void loggedInHeaderShowsTheUserAndLogoutLogsOut() throws Exception {
        start();
        // The email is written after launch, so the header is expected to read it when the drawer
        // opens and show the user and a Logout row in place of Login/Register.
        ComponentHolder.getComponent().getPreferences().edit()
                .putString(ComponentHolder.getComponent().getEmailKey(), "anita@example.com").apply();
        openDrawer();
        assertEquals(Arrays.asList("anita@example.com", "Logout", "Live"), AppRun.texts(bind.navigationView.getHeaderView(0)));
        tap(R.id.login);
        // With a user stored, the same login row goes to the dashboard instead of the login
        // screen.
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        assertFalse(drawerOpen());

        openDrawer();
        tap(R.id.logout);
        assertFalse(drawerOpen());
        // Logout shows "Logged out" somewhere in the window and clears the component's user name;
        // the reopened header falls back to the login row and hides Logout.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Logged out"));
        assertNull(ComponentHolder.getComponent().getUserName());
        openDrawer();
        assertEquals("Login/Register", ((TextView) header(R.id.login_name)).getText().toString());
        assertEquals(View.GONE, header(R.id.logout).getVisibility());
    }

    @Test
    public void liveOpensTheYouTubeAppElseTheWebPage() throws Exception {
        start();
        openDrawer();
        tap(R.id.live);
        // Robolectric records started intents without checking for a handler by default, so the
        // first tap keeps the app's YouTube-scheme intent.
        assertEquals(Uri.parse("vnd.youtube:5uMM5H1-hL0"), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(drawerOpen());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=5uMM5H1-hL0"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent no activity resolves throws; only the web
        // intent has a registered handler, so the page URL is what gets recorded.
        shadowOf(main.getApplication()).checkActivities(true);
        openDrawer();
        tap(R.id.live);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void toolbarSearchTitleAndBack() throws Exception {
        start();
        // The menu button opens search, which shows the title in place of the logo and menu button
        // and locks the drawer.
        bind.menuButton.performClick();
        frames();
        assertEquals(R.id.search_fragment, nav.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, bind.titleView.getVisibility());
        assertEquals(View.GONE, bind.logoView.getVisibility());
        assertEquals(View.GONE, bind.menuButton.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, bind.drawerLayout.getDrawerLockMode(GravityCompat.END));
        // Tapping the title leaves search for the dashboard and unlocks the drawer.
        bind.titleView.performClick();
        frames();
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, bind.logoView.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, bind.drawerLayout.getDrawerLockMode(GravityCompat.END));

        openDrawer();
        tapTopic("World");
        bind.menuButton.performClick();
        frames();
        assertEquals(R.id.search_fragment, nav.getCurrentDestination().getId());
        // Opened from the World list, search's title goes back to that list, not to the dashboard.
        bind.titleView.performClick();
        frames();
        assertNewsList("World", "179");
        bind.menuButton.performClick();
        frames();
        // The profile view goes from search to the dashboard with an empty back stack, dropping
        // the World list as well.
        bind.profileView.performClick();
        frames();
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        assertNull(nav.getPreviousBackStackEntry());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() throws Exception {
        start();
        openDrawer();
        // Back with the drawer open only closes it: the activity keeps running and the destination
        // stays the dashboard.
        main.onBackPressed();
        frames();
        assertFalse(drawerOpen());
        assertFalse(main.isFinishing());
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
    }
}
