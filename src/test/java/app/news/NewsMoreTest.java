/*
 * Opens category and tag news lists in the running app and checks their breadcrumbs, paging,
 * loading placeholders and the detail sheet. The static helpers are shared with SubCategoriesTest.
 * start() launches and waits until the home page has its fourth section, shown() finds the
 * fragment the nav host shows, and list() waits for a NewsMoreFragment holding an exact item
 * count. Each wait goes through AppRun.await and is asserted true, so a screen that never reaches
 * the expected state fails at that wait.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.AppRun;
import app.databinding.HomeFragmentBinding;
import app.news.authors.NewsDetailsToMoreDirections;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.HomeFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsMoreFragment;

/** The news list of a category or a tag, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NewsMoreTest {

    static MainActivity start() throws Exception {
        AppRun.serve();
        MainActivity main = (MainActivity) AppRun.next(AppRun.launch());
        // Waiting for section four's items means the home feed has loaded, so later taps on home's
        // views have data behind them.
        assertTrue(AppRun.await(() -> home(main) != null && home(main).getViewModel().sectionFourAdapter.getItemCount() > 0));
        return main;
    }

    static HomeFragment home(FragmentActivity main) {
        // Home is a child of the shown fragment, not of the nav host; a page without a view is
        // skipped, and null means none is ready, which start's wait checks before reading the
        // adapter.
        for (Fragment page : shown(main).getChildFragmentManager().getFragments()) {
            if (page instanceof HomeFragment && page.getView() != null) {
                return (HomeFragment) page;
            }
        }
        return null;
    }

    static Fragment shown(FragmentActivity main) {
        // The primary navigation fragment of the nav host's child manager is the current
        // destination's fragment.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static NewsMoreFragment list(MainActivity main, int items) {
        // The count must match exactly, so list(main, 15) after a scroll waits for the second
        // page's rows, not only for the screen.
        assertTrue(AppRun.await(() -> shown(main) instanceof NewsMoreFragment
                && ((NewsMoreFragment) shown(main)).getViewModel().paginator.getItemCount() == items));
        return (NewsMoreFragment) shown(main);
    }

    static void crumb(MainActivity main, View crumbs, int position, int destination) {
        ((ViewGroup) crumbs).getChildAt(position).performClick();
        assertTrue(AppRun.await(() -> at(main) == destination));
    }

    static int at(MainActivity main) {
        return MainActivity.getNavController(main).getCurrentDestination().getId();
    }

    @Test
    public void drawerGroupOpensItsListAndAnItemOpensTheDetailSheet() throws Exception {
        MainActivity main = start();
        // group 1 is National (158): posts 101, 106, 112, 119
        MainActivity.getBinding(main).expandableListView.performItemClick(null, 1, 1);
        NewsMoreFragment more = list(main, 4);
        assertEquals(Arrays.asList("Home", "> National"), AppRun.texts(more.binding.breadcrumbsView));
        // The loading placeholder is gone once the rows are in.
        assertEquals(View.GONE, more.binding.shimmerLayout.getVisibility());
        View card = more.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) card).getChildAt(0).performClick();
        assertTrue(AppRun.await(() -> at(main) == R.id.newsDetails));
    }

    @Test
    public void viewAllOpensTheSectionListAndHomeCrumbGoesBack() throws Exception {
        MainActivity main = start();
        ((HomeFragmentBinding) home(main).binding).mTitleLatestText.performClick();
        // The Latest Updates title opens that section's list, six rows under a Home crumb.
        NewsMoreFragment more = list(main, 6);
        assertEquals(Arrays.asList("Home", "> Latest Updates"), AppRun.texts(more.binding.breadcrumbsView));
        crumb(main, more.binding.breadcrumbsView, 0, R.id.navigation_dashboard);
        // offline, the list opens with its placeholder stopped and no rows
        AppRun.setNetwork(false);
        ((HomeFragmentBinding) home(main).binding).mTitleLatestText.performClick();
        NewsMoreFragment offline = list(main, 0);
        // The placeholder's hiding is waited for on its own, after the empty list has shown.
        assertTrue(AppRun.await(() -> offline.binding.shimmerLayout.getVisibility() == View.GONE));
    }

    @Test
    public void tagListPagesToTheLastPageAndItsTitleCrumbGoesBack() throws Exception {
        MainActivity main = start();
        NavController nav = MainActivity.getNavController(main);
        // Opens a home post through the adapter's own navigateToDetail, with home's view as a
        // click would pass.
        home(main).getViewModel().sectionFourAdapter.navigateToDetail(home(main).getView(),
                home(main).getViewModel().getMSectionFourNewsResponse().get(0));
        assertTrue(AppRun.await(() -> at(main) == R.id.newsDetails));
        // Goes from the details to a tag list whose crumbs show both Politics and #politics.
        nav.navigate(new NewsDetailsToMoreDirections("Politics", "#politics", "12", true, "101"));
        NewsMoreFragment more = list(main, 10);
        assertEquals(Arrays.asList("Home", "> Politics", "> #politics"), AppRun.texts(more.binding.breadcrumbsView));
        // The tag has two pages, ten posts on the first.
        assertEquals(2, more.maxPage);
        RecyclerView items = more.binding.recyclerView;
        // Scrolling far past the end asks for page two, with the progress bar shown while it
        // loads; list(main, 15) then waits for its five more rows.
        items.scrollBy(0, 100_000);
        assertEquals(View.VISIBLE, more.binding.progressBar.getVisibility());
        list(main, 15);
        assertEquals(View.GONE, more.binding.progressBar.getVisibility());
        // Past the last page no rows are added; the no-more-news text appears instead and the
        // count stays 15.
        items.scrollBy(0, 100_000);
        String noMore = main.getString(R.string.txt_no_more_news_found);
        assertTrue(AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains(noMore)));
        assertEquals(15, more.getViewModel().paginator.getItemCount());
        // one step back; the sheet closed when the list opened
        crumb(main, more.binding.breadcrumbsView, 1, R.id.navigation_dashboard);
    }
}
