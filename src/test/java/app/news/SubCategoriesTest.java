/*
 * Drives the category browser that the drawer's last group opens, using NewsMoreTest's start and
 * shown helpers. open() taps that group and waits through shown(), which needs both a row count
 * and at least one laid-out row, so that row() can fetch view holders. Tests go from a name to its
 * news list, from a top-level icon to a sub-category screen and back by crumb, through rows bound
 * again, a category without children and a failed request.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.AppRun;
import app.databinding.NewsCategoryBinding;
import app.news.adapter.CategoriesAdapter;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.ExpandableCategories;

/** The sub-categories screen, from the drawer's "All categories" (the top-level categories). */
@RunWith(RobolectricTestRunner.class)
public class SubCategoriesTest {

    static ExpandableCategories open(MainActivity main, int rows) {
        // group 12 is "All categories"
        MainActivity.getBinding(main).expandableListView.performItemClick(null, 12, 12);
        return shown(main, rows);
    }

    static ExpandableCategories shown(MainActivity main, int rows) {
        // A laid-out child is needed as well as the count, since row() reads view holders that
        // exist only once the recycler has drawn rows.
        assertTrue(AppRun.await(() -> NewsMoreTest.shown(main) instanceof ExpandableCategories
                && ((ExpandableCategories) NewsMoreTest.shown(main)).getViewModel().categoriesAdapter.getItemCount() == rows
                && ((ExpandableCategories) NewsMoreTest.shown(main)).binding.mRecyclerView.getChildCount() > 0));
        return (ExpandableCategories) NewsMoreTest.shown(main);
    }

    static NewsCategoryBinding row(ExpandableCategories screen, String name) {
        // Rows are matched by name in the adapter's newsList, then read through the holder at the
        // same position; a row that is not laid out has no holder, so only rows on screen can be
        // returned.
        CategoriesAdapter adapter = screen.getViewModel().categoriesAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.newsList.get(i).getName())) {
                return (NewsCategoryBinding) ((CategoriesAdapter.CategoriesViewHolder)
                        screen.binding.mRecyclerView.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        // The message is the name that was not found.
        throw new AssertionError(name);
    }

    static boolean says(MainActivity main, int text) {
        // Waits for the resource's text anywhere in the window's view tree.
        return AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains(main.getString(text)));
    }

    @Test
    public void aNameOpensItsNewsList() throws Exception {
        MainActivity main = NewsMoreTest.start();
        ExpandableCategories all = open(main, 12);
        assertEquals(Arrays.asList("Home", "> All categories"), AppRun.texts(all.binding.mBreadcrumbsView));
        // The name view, mboundView1, opens the category's news list under Home > Sports.
        row(all, "Sports").mboundView1.performClick();
        // Sports (2): posts 104 and 115
        assertEquals(Arrays.asList("Home", "> Sports"), AppRun.texts(NewsMoreTest.list(main, 2).binding.breadcrumbsView));
    }

    @Test
    public void theIconOfATopLevelCategoryOpensItsSubCategories() throws Exception {
        MainActivity main = NewsMoreTest.start();
        // The icon of a top-level row opens a new sub-category screen instead of a list.
        row(open(main, 12), "News").imageView.performClick();
        // News (159) has six sub-categories, which have none of their own: no icon
        ExpandableCategories news = shown(main, 6);
        assertEquals(Arrays.asList("Home", "> All categories", "> News"), AppRun.texts(news.binding.mBreadcrumbsView));
        // Rows of categories without children hide the icon.
        assertEquals(View.GONE, row(news, "Gulf").imageView.getVisibility());
        ((ViewGroup) news.binding.mBreadcrumbsView).getChildAt(1).performClick();
        assertTrue(AppRun.await(() -> NewsMoreTest.shown(main) != news && NewsMoreTest.shown(main) instanceof ExpandableCategories));
    }

    @Test
    public void aRowThatShowedASubCategoryShowsTheIconOfATopLevelOne() throws Exception {
        MainActivity main = NewsMoreTest.start();
        ExpandableCategories all = open(main, 12);
        row(all, "News").imageView.performClick();
        CategoriesAdapter adapter = shown(main, 6).getViewModel().categoriesAdapter;
        // the rows of News's sub-categories are bound again to the top-level categories
        adapter.setNews(all.getViewModel().categoriesAdapter.newsList, adapter.listener);
        ExpandableCategories topLevel = shown(main, 12);
        // A holder that hid the icon for a sub-category must show it once it holds News; the test
        // fails if binding only ever hides the icon.
        assertEquals(View.VISIBLE, row(topLevel, "News").imageView.getVisibility());
    }

    @Test
    public void aCategoryWithoutSubCategoriesSaysSoAndGoesBack() throws Exception {
        MainActivity main = NewsMoreTest.start();
        ExpandableCategories all = open(main, 12);
        row(all, "Health").imageView.performClick();
        // Health has no sub-categories: the screen shows that text and goes back to the same All
        // categories instance.
        assertTrue(says(main, R.string.txt_no_sub_categories));
        assertTrue(AppRun.await(() -> NewsMoreTest.shown(main) == all));
    }

    @Test
    public void aNetworkFailureShowsItsMessage() throws Exception {
        MainActivity main = NewsMoreTest.start();
        // With the network off, opening All categories shows the network-failure text.
        AppRun.setNetwork(false);
        MainActivity.getBinding(main).expandableListView.performItemClick(null, 12, 12);
        assertTrue(says(main, R.string.txt_network_failure));
    }
}
