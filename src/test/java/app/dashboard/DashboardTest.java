/*
 * Robolectric tests of the main dashboard: its tab strip and pager, Home's four news sections with
 * their shimmer placeholders and pull-to-refresh, Home's social and View All links, and the paged
 * category grid. Each test starts the app through AppRun and then reaches fragments from the nav
 * host: dashboard finds the DashBoardFragment, page finds a pager page by its tag, and tap
 * switches tabs and waits for the chosen page. Loads finish asynchronously, so helpers idle the
 * main looper and poll with AppRun.await instead of reading results at once. pull sends real touch
 * events and draws frames by hand so SwipeRefreshLayout actually starts and finishes a refresh.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.AppRun;
import app.databinding.HomeBaseBinding;
import app.news.authors.NewsCategoriesFragment;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.DashBoardFragment;
import in.obmeria.obmeria.ui.main.fragment.HomeFragment;
import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Serves the API before the launch so the first loads can reach it; the activity AppRun.next
     * returns for the launched one is treated as the main FragmentActivity that holds the nav
     * host.
     */
    static FragmentActivity open() throws Exception {
        AppRun.serve();
        return (FragmentActivity) AppRun.next(AppRun.launch());
    }

    /**
     * Takes the nav host's first child fragment as the dashboard, so the cast only works while the
     * dashboard is that fragment.
     */
    static DashBoardFragment dashboard(FragmentActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (DashBoardFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    /** The dashboard's page at a position once its view is up, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity main, int position) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which equals the
        // position by default. A page whose view is not created yet, or was already destroyed,
        // counts as absent, so callers can poll this method until the page is ready.
        Fragment page = dashboard(main).getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : (T) page;
    }

    static <T extends Fragment> T tap(FragmentActivity main, int tab) {
        // Clicking the tab's own view selects it as a finger would. Idling for a second lets the
        // pager switch before the wait for that page's view begins.
        dashboard(main).binding.tabLayout.getTabAt(tab).view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppRun.await(() -> page(main, tab) != null));
        return page(main, tab);
    }

    /** A finger pulls the layout down; the host draws no frames, so the spinner's are drawn here. */
    static void pull(SwipeRefreshLayout layout) {
        // Every event shares the down time t and is stamped t + y, so time moves forward with the
        // finger. y runs 10, 60, … 660 for 14 events: DOWN at 10, twelve MOVEs up to 610, then UP.
        // The y coordinate is capped at 610, so the UP lands where the last MOVE did, 600 px below
        // the DOWN, which is a long drag down from the top.
        long t = SystemClock.uptimeMillis();
        // Real view animations are switched on only for this gesture and switched off at the end,
        // so the setting does not carry over to later views or tests.
        ShadowView.setUseRealViewAnimations(true);
        for (int y = 10; y <= 660; y += 50) {
            int action = y == 10 ? MotionEvent.ACTION_DOWN : y == 660 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, action, layout.getWidth() / 2f, Math.min(y, 610), 0));
        }
        // One off-screen bitmap is the drawing target, and its pixels are never read.
        // SwipeRefreshLayout calls its refresh listener only when the spinner's move animation
        // ends, and that animation advances only when its view is drawn. Ten rounds of 50 ms
        // idling plus a draw give it 500 ms of frames.
        Canvas frame = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int c = 0; c < layout.getChildCount(); c++) {
                // drawChild is protected in ViewGroup, so it is called by reflection with each
                // child and the current uptime as the drawing time.
                ReflectionHelpers.callInstanceMethod(ViewGroup.class, layout, "drawChild", ClassParameter.from(Canvas.class, frame),
                        ClassParameter.from(View.class, layout.getChildAt(c)), ClassParameter.from(long.class, SystemClock.uptimeMillis()));
            }
        }
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * Polls until page 0 is fully loaded and then looks the page up again, so a Home that the
     * pager recreated is the one returned.
     */
    static HomeFragment loadedHome(FragmentActivity main) {
        assertTrue(AppRun.await(() -> loaded(page(main, 0))));
        return page(main, 0);
    }

    /** All four sections show the stand-in's posts: 10, 5, 5 and 6. */
    static boolean loaded(HomeFragment home) {
        // A missing page or view model counts as not loaded rather than failing, so this can be
        // polled while Home is still being created. Section one is counted through its store and
        // the other three through their adapters.
        HomeViewModel s = home == null ? null : home.getViewModel();
        return s != null && s.getSectionOneStore().getItemCount() == 10 && s.sectionTwoAdapter.getItemCount() == 5
                && s.sectionThreeAdapter.getItemCount() == 5 && s.sectionFourAdapter.getItemCount() == 6;
    }

    /**
     * Adds up the rows of all four sections: 26 when loaded (10 + 5 + 5 + 6) and 0 when every load
     * failed.
     */
    static int rows(HomeViewModel s) {
        return s.getSectionOneStore().getItemCount() + s.sectionTwoAdapter.getItemCount()
                + s.sectionThreeAdapter.getItemCount() + s.sectionFourAdapter.getItemCount();
    }

    /**
     * A section counts as stopped only when its shimmer is both not animating and GONE, because
     * either one alone still leaves a placeholder on screen.
     */
    static boolean shimmersStopped(HomeBaseBinding home) {
        for (ShimmerFrameLayout s : new ShimmerFrameLayout[]{home.sectionOneShimmer, home.sectionTwoShimmer, home.sectionThreeShimmer, home.sectionFourShimmer}) {
            if (s.isShimmerStarted() || s.getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first matching view, and throws IndexOutOfBoundsException when nothing on screen
     * has the text.
     */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** What the grid's adapter tells it: "+start,count" for added rows, "all" for a new list. */
    static List<String> notices(RecyclerView grid) {
        List<String> notices = new ArrayList<>();
        // The observer is registered only after the first page has loaded, so the initial fill is
        // not recorded. Range changes, removals and moves are not recorded either, so the list
        // only tells appended rows apart from a whole new list.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notices.add("all"); }
            @Override public void onItemRangeInserted(int start, int count) { notices.add("+" + start + "," + count); }
        });
        return notices;
    }

    @Test
    public void theTabsNameTheirPagesAndATapShowsItsPage() throws Exception {
        // The tab names must appear in exactly this order. Tapping index 3 must move the pager to
        // item 3, and that page must show that category's posts.
        FragmentActivity main = open();
        var tabs = dashboard(main).binding.tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("Home", "News", "National", "Sports", "World", "Entertainment", "Business", "Technology", "Health"), names);
        NewsCategoriesFragment sports = tap(main, 3);
        assertEquals(3, dashboard(main).binding.viewPager.getCurrentItem());
        assertTrue(AppRun.await(() -> AppRun.texts(sports.getView()).contains("Football league adds two city clubs")));
    }

    @Test
    public void homeFillsItsFourSectionsWithAuthorsAndImages() throws Exception {
        HomeFragment home = loadedHome(open());
        assertTrue(AppRun.await(() -> shimmersStopped(home.binding)));
        // Home's own tab strip has 10 tabs. It is separate from the dashboard's nine.
        assertEquals(10, home.binding.tabLayout.getTabCount());
        assertTrue(AppRun.texts(home.getView()).containsAll(List.of("Anita Rao", "Joseph Mathew", "News Desk")));
        // The image URL ending in placeholder.png is the featured media URL that the served API
        // reports, as DataPathTest also checks.
        assertTrue(home.getViewModel().sectionThreeAdapter.mNews.get(0).getSource_url().endsWith("/placeholder.png"));
    }

    @Test
    public void aSectionGivenTheListItKeepsAgainStillShowsIt() throws Exception {
        HomeViewModel s = loadedHome(open()).getViewModel();
        // Each adapter is handed the very list it already shows. Its row count must stay at 5
        // instead of being emptied.
        s.sectionTwoAdapter.updateNews(s.getMSectionTwoNewsResponse(), null, true);
        s.sectionThreeAdapter.updateNews(s.getMSectionThreeNewsResponse(), true);
        assertEquals(List.of(5, 5), List.of(s.sectionTwoAdapter.getItemCount(), s.sectionThreeAdapter.getItemCount()));
    }

    @Test
    public void pullToRefreshEmptiesAndReloadsTheFourSections() throws Exception {
        FragmentActivity main = open();
        loadedHome(main);
        // far tabs let the pager destroy Home; back on it, the page is a new one that loads again
        for (int tab : new int[]{2, 7, 3, 0}) {
            tap(main, tab);
        }
        HomeFragment home = loadedHome(main);
        assertTrue(AppRun.await(() -> shimmersStopped(home.binding)));
        HomeViewModel sections = home.getViewModel();
        // Each section reports after the pull: the first finds the other lists empty, and no shimmer runs
        List<Object> reported = new ArrayList<>();
        List<Integer> shown = new ArrayList<>();
        // For each state, the observer records either the state's data or "shimmering" if any
        // shimmer is still running, plus the total row count at that moment.
        sections.getNewsStateLiveData().observeForever(state -> {
            reported.add(shimmersStopped(home.binding) ? state.getData() : "shimmering");
            shown.add(rows(sections));
        });
        // LiveData sends its current value to an observer as soon as it is registered. Clearing
        // here drops that value, so only reports caused by the pull remain.
        reported.clear();
        shown.clear();
        pull(home.binding.swipeRefreshLayout);
        // Four reports are expected, one per section, and the spinner must be down.
        assertTrue(AppRun.await(() -> reported.size() == 4 && !home.binding.swipeRefreshLayout.isRefreshing()));
        // A set is compared because the sections can finish in any order.
        assertEquals(Set.of("173", "43345", "155", "157"), new HashSet<>(reported));
        // Had the pull left the old rows in place, the first report would already count 26. At
        // most 10 means only the first finished section has refilled; section one alone holds 10.
        assertTrue(shown.get(0) <= 10);
        assertTrue(loaded(home));
    }

    @Test
    public void aSectionThatFailsToLoadStopsItsShimmerAndAPullLoadsIt() throws Exception {
        AppRun.serve();
        // The launch activity is stepped by hand so the network can be switched off before the
        // main activity starts. That way Home's first loads all run offline.
        FragmentActivity splash = (FragmentActivity) AppRun.launch();
        Intent[] next = new Intent[1];
        assertTrue(AppRun.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        AppRun.setNetwork(false);
        FragmentActivity main = (FragmentActivity) AppRun.start(next[0]);
        // A failed load must stop its section's shimmer too. The wait only ends once all four have
        // stopped, and then no section has any rows.
        assertTrue(AppRun.await(() -> page(main, 0) != null && shimmersStopped(((HomeFragment) page(main, 0)).binding)));
        HomeFragment home = page(main, 0);
        assertEquals(0, rows(home.getViewModel()));
        AppRun.setNetwork(true);
        // requests that fail (the probe's port does not answer) stop the pull's spinner too
        System.setProperty("connectivity.probe.port", "9");
        pull(home.binding.swipeRefreshLayout);
        assertTrue(AppRun.await(() -> !home.binding.swipeRefreshLayout.isRefreshing()));
        // The second pull, made after AppRun.serve, must fill all four sections and lower the
        // spinner.
        AppRun.serve();
        pull(home.binding.swipeRefreshLayout);
        assertTrue(AppRun.await(() -> loaded(home) && !home.binding.swipeRefreshLayout.isRefreshing()));
    }

    @Test
    public void theSocialLinksOpenTheirPagesAndViewAllOpensTheSectionsNewsList() throws Exception {
        FragmentActivity main = open();
        View home = loadedHome(main).getView();
        List<String> opened = new ArrayList<>();
        // Each click must start its own activity. getNextStartedActivity removes the intent it
        // returns, so every round reads only the intent its own click started.
        for (int link : new int[]{R.string.facebook, R.string.twitter, R.string.youtube}) {
            withText(home, main.getString(link)).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.add(intent.getAction() + " " + intent.getDataString());
        }
        String view = Intent.ACTION_VIEW + " https://www.";
        assertEquals(List.of(view + "facebook.com/samplemedia/", view + "twitter.com/samplemedia", view + "youtube.com/samplemedia"), opened);
        // The View All link under the dont_miss heading must open navigation_more with that
        // section's categoryId.
        withText(home, main.getString(R.string.dont_miss)).performClick();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertTrue(AppRun.await(() -> nav.getCurrentDestination().getId() == R.id.navigation_more));
        assertEquals("155", nav.getCurrentBackStackEntry().getArguments().getString("categoryId"));
    }

    @Test
    public void aCategoryPageLoadsPagesUntilTheLastThenSaysNoMore() throws Exception {
        FragmentActivity main = open();
        RecyclerView grid = ((NewsCategoriesFragment) tap(main, 6)).binding.recyclerView;
        // The category grid uses two columns and shows 10 posts from its first page.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 10));
        List<String> notices = notices(grid);
        // Scrolling past the end loads page 2, which adds 3 rows for 13 in all. A further scroll
        // finds no page left, so the no-more text appears and nothing is added.
        grid.scrollBy(0, 10_000);
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 13));
        String noMore = main.getString(R.string.txt_no_more_news_found);
        assertFalse(AppRun.texts(main.getWindow().getDecorView()).contains(noMore));
        grid.scrollBy(0, 10_000);
        assertTrue(AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains(noMore)));
        // A single insertion of rows 10 to 12 is the only change recorded, so reaching the end
        // neither added rows nor replaced the list.
        assertEquals(List.of("+10,3"), notices);
    }

    @Test
    public void aPullOnACategoryPageStartsAgainAtPageOne() throws Exception {
        NewsCategoriesFragment business = tap(open(), 6);
        RecyclerView grid = business.binding.recyclerView;
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 10));
        List<String> notices = notices(grid);
        grid.scrollBy(0, 10_000);
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 13));
        // The grid is scrolled back to the top first, because SwipeRefreshLayout only takes the
        // pull while its child cannot scroll up.
        grid.scrollBy(0, -10_000);
        pull(business.binding.swipeRefresh);
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 10 && !business.binding.swipeRefresh.isRefreshing()));
        grid.scrollBy(0, 10_000);
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 13));
        // The pull replaces the list with page one ("all", 10 rows) instead of appending to it.
        // The next scroll then loads page 2 again, so the page counter started over at 1.
        assertEquals(List.of("+10,3", "all", "+10,3"), notices);
    }
}
