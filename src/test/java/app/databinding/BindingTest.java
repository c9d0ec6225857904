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

/** Layouts inflated through DataBindingUtil and the app's mapper, their variables set and bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void newsItemShowsTheTitleFromHtmlTheAuthorAndTheDate() {
        Robolectric.setupContentProvider(PicassoProvider.class, "in.obmeria.obmeria.com.squareup.picasso");
        NewsItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.content_dontmiss, null, false);
        item.setNews(new Gson().fromJson("{\"id\":7,\"modified_gmt\":\"2020-01-02T03:04:05\","
                + "\"title\":{\"rendered\":\"Rain &amp; <b>wind</b>\"},\"author_name\":\"Anita Rao\"}", NewsCategoriesRes.class));
        item.executePendingBindings();
        List<String> texts = AppRun.texts(item.getRoot());
        assertTrue(texts.toString(), texts.contains("Rain & wind") && texts.contains("Anita Rao"));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("- 2020-01-0")));
    }

    @Test
    public void homeScreenBindsTheSectionListsAndItsLinks() {
        NetworkInterceptors module = new NetworkInterceptors();
        ContentRepository repository = new ContentRepository(new ApiHelperImpl(module.provideApiService(
                module.provideRetrofit(module.provideOkHttpClient(), "http://127.0.0.1/"))));
        HomeViewModel viewModel = new HomeViewModel(repository, new NetworkChecker(activity));
        HomeBaseBinding home = HomeBaseBinding.inflate(LayoutInflater.from(activity), null, false);
        home.setViewModel(viewModel);
        home.executePendingBindings();
        assertSame(viewModel.sectionTwoAdapter, home.tabRecyclerView.getAdapter());
        assertSame(viewModel.sectionFourAdapter, home.contentRecyclerView.getAdapter());
        ArrayList<View> links = new ArrayList<>();
        home.getRoot().findViewsWithText(links, activity.getString(R.string.twitter), View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().contains("twitter"));
    }
}
