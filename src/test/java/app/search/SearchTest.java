/*
 * Searches from the toolbar's search screen and checks the result list, its paging and emptying,
 * and the detail sheet a result opens. openSearch() launches the app, keeps the activity in main
 * and taps the menu button. search() types a query, taps the icon and waits for the adapter to
 * hold an exact count, so each query's result size is part of the check. Later steps read the nav
 * controller and the fragments under the nav host.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.AppRun;
import app.data.resource.ResourceStatus;
import app.databinding.NewsDetailsBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.news.adapter.SearchAdapter;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.activity.SearchFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.SearchViewModel;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity main;

    /** From the app's start, the toolbar's search button opens the search screen. */
    private SearchFragment openSearch() throws Exception {
        AppRun.serve();
        main = (MainActivity) AppRun.next(AppRun.launch());
        MainActivity.getBinding(main).menuButton.performClick();
        // A one-slot array lets the lambda store the fragment it found, since captured locals must
        // be effectively final.
        Fragment[] shown = new Fragment[1];
        // Ready only once the search fragment is primary and has its view, since search() reads
        // its binding.
        assertTrue(AppRun.await(() -> (shown[0] = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()) instanceof SearchFragment && shown[0].getView() != null));
        return (SearchFragment) shown[0];
    }

    /** Types the query and taps the search icon, then waits until the list holds the count. */
    private static void search(SearchFragment screen, String query, int count) {
        screen.binding.editView.setText(query);
        ((SearchFragmentBindingImpl) screen.binding).searchIcon.performClick();
        SearchAdapter list = screen.getViewModel().searchHelper;
        // newsList is null before any result, so it is checked before the count; an exact count
        // also makes a smaller later result wait for the old rows to go.
        assertTrue(AppRun.await(() -> list.newsList != null && list.getItemCount() == count));
    }

    @Test
    public void searchListsTitlesAndATapOpensThePostInTheDetailSheetOnce() throws Exception {
        SearchFragment screen = openSearch();
        search(screen, "monsoon", 5);
        RecyclerView rows = screen.binding.recyclerView;
        assertTrue(AppRun.await(() -> AppRun.texts(rows).contains("Monsoon forecast lifts farm shares")));
        search(screen, "gulf", 2);
        // The gulf results replace the monsoon ones entirely, in this order.
        assertTrue(AppRun.await(() -> AppRun.texts(rows).equals(
                List.of("Gulf remittances rise for a third quarter", "Gulf carriers add flights for the holiday season"))));

        ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        NavController nav = MainActivity.getNavController(main);
        assertTrue(AppRun.await(() -> nav.getCurrentDestination().getId() == R.id.newsDetails));
        // The tapped post reaches the details as the serializable "model" argument; its id is 120.
        NewsCategoriesRes post = (NewsCategoriesRes) nav.getCurrentBackStackEntry().getArguments().getSerializable("model");
        assertEquals("120", String.valueOf(post.getId()));
        // The detail sheet is the DialogFragment among the nav host's children.
        Fragment sheet = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get();
        // the sheet opens once the post's author and image have come, and shows the author
        assertTrue(post.getSource_url() != null);
        assertEquals("Joseph Mathew", ((NewsDetailsBinding) ((NewsDetailsFragment) sheet).binding).titleView.getText().toString());
        ((DialogFragment) sheet).getDialog().onBackPressed();
        assertTrue(AppRun.await(() -> nav.getCurrentDestination().getId() == R.id.search_fragment));
        // The negated wait checks that no second navigation follows, so one tap opened the sheet
        // only once.
        assertFalse(AppRun.await(() -> nav.getCurrentDestination().getId() != R.id.search_fragment));
    }

    @Test
    public void aPostTappedOfflineEndsTheRequestsOfThePageAndItsNewsInAnError() throws Exception {
        SearchFragment screen = openSearch();
        search(screen, "gulf", 2);
        AppRun.setNetwork(false);
        ((ViewGroup) screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        SearchViewModel model = screen.getViewModel();
        // Going offline after the results makes both the page request and the news request end in
        // ERROR.
        assertTrue(AppRun.await(() -> model.getPageLiveData().getValue().getStatus() == ResourceStatus.ERROR
                && model.getNewsLiveData().getValue().getStatus() == ResourceStatus.ERROR));
    }

    @Test
    public void anEmptyQueryListsTwentyFivePostsAndScrollingLoadsTheNextPage() throws Exception {
        SearchFragment screen = openSearch();
        // An empty query is sent as well and fills a first page of 25.
        search(screen, "", 25);
        RecyclerView rows = screen.binding.recyclerView;
        // Scrolling to the end loads the next page, here one more row.
        rows.scrollBy(0, 100_000);
        SearchAdapter list = screen.getViewModel().searchHelper;
        assertTrue(AppRun.await(() -> list.getItemCount() == 26));
        assertEquals("Archive: the ferry timetable changes", list.newsList.get(25).getTitle());
        search(screen, "archive", 2);
        // A new query leaves loadingMore false after the paging before it.
        assertFalse(screen.loadingMore);
    }

    @Test
    public void aSearchWithNoResultsEmptiesTheList() throws Exception {
        SearchFragment screen = openSearch();
        search(screen, "monsoon", 5);
        search(screen, "no such words", 0);
        assertTrue(AppRun.await(() -> screen.binding.recyclerView.getChildCount() == 0));
    }
}
