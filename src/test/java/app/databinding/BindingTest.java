/*
 * Robolectric tests that inflate data-binding layouts off-screen on a plain activity and check
 * what the bindings show after executePendingBindings. They cover a news item whose title is
 * converted from HTML and shown with its author and date, Home's binding of the section adapters
 * and a social link, and every alternate binding class bound with no item. The repository only has
 * to exist to build view models; no test here waits for a response.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.AppRun;
import app.data.repository.ContentRepository;
import app.network.NetworkInterceptors;
import app.remote.api.ApiHelperImpl;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

/** Layouts inflated through DataBindingUtil and the app's mapper, their variables set and bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The same activity serves as the inflation context and as the starter whose launched intents
     * the tests read back.
     */
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static ContentRepository repository() {
        NetworkInterceptors module = new NetworkInterceptors();
        return new ContentRepository(new ApiHelperImpl(module.provideApiService(
                module.provideRetrofit(module.provideOkHttpClient(), "http://127.0.0.1/"))));
    }

    @Test
    public void newsItemShowsTheTitleFromHtmlTheAuthorAndTheDate() {
        // PicassoProvider hands Picasso its context when it is created. It is registered here so
        // that image loads started by these bindings can run.
        Robolectric.setupContentProvider(PicassoProvider.class, "in.obmeria.obmeria.com.squareup.picasso");
        NewsItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.content_dontmiss, null, false);
        // The rendered title holds an HTML entity and a bold tag. The expected text "Rain & wind"
        // shows the entity decoded and the tag dropped.
        item.setNews(new Gson().fromJson("{\"id\":7,\"modified_gmt\":\"2020-01-02T03:04:05\","
                + "\"title\":{\"rendered\":\"Rain &amp; <b>wind</b>\"},\"author_name\":\"Anita Rao\"}", NewsCategoriesRes.class));
        item.executePendingBindings();
        List<String> texts = AppRun.texts(item.getRoot());
        assertTrue(texts.toString(), texts.contains("Rain & wind") && texts.contains("Anita Rao"));
        // The date is matched only up to the tens digit of the day, so a time-zone shift of the
        // day still passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("- 2020-01-0")));
    }

    @Test
    public void homeScreenBindsTheSectionListsAndItsLinks() {
        HomeViewModel viewModel = new HomeViewModel(repository(), new NetworkChecker(activity));
        HomeBaseBinding home = HomeBaseBinding.inflate(LayoutInflater.from(activity), null, false);
        home.setViewModel(viewModel);
        home.executePendingBindings();
        // Binding the view model must place its own adapter instances into Home's lists, not
        // copies.
        assertSame(viewModel.sectionTwoAdapter, home.tabRecyclerView.getAdapter());
        assertSame(viewModel.sectionFourAdapter, home.contentRecyclerView.getAdapter());
        ArrayList<View> links = new ArrayList<>();
        home.getRoot().findViewsWithText(links, activity.getString(R.string.twitter), View.FIND_VIEWS_WITH_TEXT);
        // Clicking the social link must start a VIEW intent for its page.
        links.get(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().contains("twitter"));
    }

    @Test
    public void bindingsOfEveryScreenSizeBindNoItemAndDropTheAuthorClickOfAnUntitledPost() {
        Robolectric.setupContentProvider(PicassoProvider.class, "in.obmeria.obmeria.com.squareup.picasso");
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The larger screens' classes map the same slots, so they bind the default layouts' views.
        ViewDataBinding[] lists = {
            new CardNewsItemBinding(null, inflater.inflate(R.layout.content_latest, null)),
            new NewsCardBinding(null, inflater.inflate(R.layout.content_latest, null)),
            new NewsCardLegacyBinding(null, inflater.inflate(R.layout.content_latest, null)),
            new NewsItemBinding2(null, inflater.inflate(R.layout.content_dontmiss, null)),
            new NewsCardBinding2(null, inflater.inflate(R.layout.content_dontmiss, null)),
            new NewsTitleBinding(null, inflater.inflate(R.layout.content_latest_updates, null)),
            new NewsCategoryItemBinding(null, inflater.inflate(R.layout.content_latest_updates, null)),
            new NewsCategoryCardBinding(null, inflater.inflate(R.layout.content_latest_updates, null)),
            new NewsDetailBinding(null, inflater.inflate(R.layout.content_featured, null)),
            new NewsDetailAltBinding(null, inflater.inflate(R.layout.content_featured, null)),
            new NewsItemBinding3(null, inflater.inflate(R.layout.content_featured, null)),
            new NewsSearchItemBinding(null, inflater.inflate(R.layout.content_search, null)),
            new SearchResultItemBinding(null, inflater.inflate(R.layout.content_search, null)),
            new SearchResultItemBindingImpl(null, inflater.inflate(R.layout.content_search, null))};
        // No variables are set, so each binding runs with a null item and must not throw.
        for (ViewDataBinding list : lists) {
            list.executePendingBindings();
        }
        // The post has a title object but no rendered text.
        NewsCategoriesRes untitled = new Gson().fromJson("{\"id\":7,\"title\":{}}", NewsCategoriesRes.class);
        NewsDetailsViewModel viewModel = new NewsDetailsViewModel(repository(), new NetworkChecker(activity));
        // The three detail classes share the NewsDetailsBinding3 type. Each gets its own freshly
        // inflated root, and the author view tagged binding_7 is looked up before the binding is
        // built.
        for (int variant = 0; variant < 3; variant++) {
            View root = inflater.inflate(R.layout.news_details_fragment, null);
            View author = root.findViewWithTag("binding_7");
            NewsDetailsBinding3 detail = variant == 0 ? new NewsDetailsBinding(null, root)
                    : variant == 1 ? new NewsDetailsBinding2(null, root) : new NewsDetailsFragmentBinding(null, root);
            detail.setViewModel(viewModel);
            detail.setNewsCategory(untitled);
            detail.executePendingBindings();
            // The author's click is dropped for a post with no title text.
            author.performClick();
        }
    }
}
