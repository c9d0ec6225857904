/*
 * Robolectric tests of the news detail sheet, a dialog fragment opened over the nav host from a
 * Home list. They cover its title, HTML body with a link and image, author, date and close icon,
 * the related-news list, tag chips and their label cache, sharing, and navigation to tag lists.
 * home() starts the app and sets main and host, which the other helpers read, so every test calls
 * it first, directly or through openFeatured. sheet() finds the newest showing sheet, and tap and
 * tapItem click a list row the way a finger would.
 */
package app.details

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppRun
import app.data.resource.ResourceStatus
import app.databinding.NewsDetailsBinding
import app.news.authors.ActionDashboardToDetail
import com.google.android.material.chip.Chip
import `in`.obmeria.obmeria.BaseApp
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.ui.main.fragment.HomeFragment
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news detail sheet, opened from a post in a Home section list. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailsSheetTest {
    private lateinit var main: FragmentActivity
    private lateinit var host: NavHostFragment

    /** Starts the app and returns Home once its slider and featured lists are drawn. */
    private fun home(): HomeFragment {
        AppRun.serve()
        main = AppRun.next(AppRun.launch()) as FragmentActivity
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        assertTrue(AppRun.await {
            // Home sits inside the dashboard's pager, two fragment levels below the nav host, so
            // the search flattens those levels and keeps the Home whose view exists. The wait ends
            // once the featured list's first row is bound.
            home = host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeFragment>().firstOrNull { it.view != null }
            home?.binding?.tabRecyclerView?.findViewHolderForAdapterPosition(0) != null
        })
        return home!!
    }

    /** The sheet on top, once shown. */
    private fun sheet(): NewsDetailsFragment? = host.childFragmentManager.fragments
        .filterIsInstance<NewsDetailsFragment>().lastOrNull { it.dialog?.isShowing == true }

    /** Taps an item of a list: the first view in it that listens for clicks. */
    private fun tap(view: View): Boolean = if (view.hasOnClickListeners()) view.performClick()
        else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it)) }

    private fun tapItem(list: RecyclerView, position: Int) {
        // A position's holder exists only once it is laid out, so the test waits for it before
        // clicking.
        assertTrue(AppRun.await { list.findViewHolderForAdapterPosition(position) != null })
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Taps the first post of Home's featured list and returns its sheet. */
    private fun openFeatured(): NewsDetailsFragment {
        tapItem(home().binding.tabRecyclerView, 0)
        assertTrue(AppRun.await { sheet() != null })
        return sheet()!!
    }

    private fun chips(sheet: NewsDetailsFragment) =
        (0 until sheet.binding.chipGroup.childCount).map { sheet.binding.chipGroup.getChildAt(it) as Chip }

    @Test
    fun sheetShowsTitleBodyWithImageAndLinkAuthorDateImageAndCloses() {
        val home = home()
        // The slider's store gets its list asynchronously. Post 104 is picked by id because its
        // body carries the link and image checked below.
        assertTrue(AppRun.await { home.getViewModel().getSectionOneStore().newsList != null })
        val slides = home.getViewModel().getSectionOneStore().newsList
        val index = slides.indexOfFirst { it.id == 104L }
        // Jumping without smooth scrolling binds the slide at once. The pager's child 0 is its
        // inner RecyclerView, which is why the row is tapped there by index.
        home.binding.viewPager.setCurrentItem(index, false)
        tapItem(home.binding.viewPager.getChildAt(0) as RecyclerView, index)
        assertTrue(AppRun.await { sheet() != null })
        val binding = sheet()!!.binding as NewsDetailsBinding
        assertEquals("Late wicket swings the final test in the visitors' favour", binding.thirdText.text.toString())
        assertEquals("Joseph Mathew", binding.titleView.text.toString())
        assertTrue(binding.dateText.text.contains("2024"))
        // The body must hold exactly one link and one image span. The image span's drawable gets a
        // width only after the image has loaded.
        val body = binding.firstText.text as Spanned
        assertTrue(body.toString().contains("The last session turned on one wicket."))
        assertTrue(body.getSpans(0, body.length, URLSpan::class.java).single().url.endsWith("posts/115"))
        val image = body.getSpans(0, body.length, ImageSpan::class.java).single().drawable
        assertTrue(AppRun.await { image.bounds.width() > 0 && binding.featuredImage.drawable != null })
        // LinkMovementMethod is what makes the link spans respond to taps.
        assertTrue(binding.firstText.movementMethod is android.text.method.LinkMovementMethod)
        binding.homeIcon.performClick()
        // The home icon must close the sheet and leave the dashboard as the current destination.
        assertTrue(AppRun.await { sheet() == null })
        assertEquals(R.id.navigation_dashboard, host.navController.currentDestination!!.id)
    }

    @Test
    fun relatedNewsListsOtherPostsOfTheTagsWithAuthorsAndImagesAndOpensOne() {
        val sheet = openFeatured()
        val post = sheet.args.model
        val related = sheet.binding.viewModel!!.featuredNewsAdapter
        assertTrue(AppRun.await { related.itemCount > 0 && sheet.binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        // Every related post must be a different post that shares at least one tag with the one
        // shown.
        assertTrue(related.mNews.all { it.id != post.id && it.tags!!.any(post.tags!!::contains) })
        assertTrue(related.mNews.all { it.author_name!!.isNotEmpty() && it.source_url!!.isNotEmpty() })
        assertEquals(View.VISIBLE, sheet.binding.container.visibility)
        val texts = AppRun.texts(sheet.binding.recyclerView)
        assertTrue(texts.contains(related.mNews[0].author_name))
        tapItem(sheet.binding.recyclerView, 0)
        // Opening a related post shows a new sheet rather than refilling the current one.
        assertTrue(AppRun.await { sheet() != sheet })
        assertEquals(related.mNews[0].id, sheet()!!.args.model.id)
    }

    @Test
    fun postWithoutTagsShowsNoChipsAndHidesRelatedNews() {
        // A copy of a Home post with its tags removed is opened directly through the
        // dashboard-to-detail action.
        val post = home().getViewModel().sectionTwoAdapter.mNews[0].copy(tags = null)
        host.navController.navigate(ActionDashboardToDetail(post))
        assertTrue(AppRun.await { sheet() != null && sheet()!!.binding.secondText.visibility == View.GONE
                && sheet()!!.binding.container.visibility == View.GONE })
        assertEquals(0, sheet()!!.binding.chipGroup.childCount)
    }

    @Test
    fun unknownTagsAreFetchedAndCachedKnownOnesShowAtOnceAndAChipOpensTheTagsNews() {
        val sheet = openFeatured()
        val tags = sheet.args.model.tags!!.map(Int::toString)
        assertTrue(AppRun.await { chips(sheet).size == tags.size })
        // The tag store maps tag ids to labels. Chips are compared after sorting because the
        // labels can arrive in any order.
        val store = JSONObject(BaseApp.hashTagStore.json()!!)
        assertEquals(tags.map(store::getString).sorted(), chips(sheet).map { it.text.toString() }.sorted())
        assertEquals(View.VISIBLE, sheet.binding.secondText.visibility)
        val related = sheet.binding.viewModel!!.featuredNewsAdapter
        assertTrue(AppRun.await { related.itemCount > 0 })
        tapItem(sheet.binding.recyclerView, 0)
        assertTrue(AppRun.await { sheet() != sheet })
        val next = sheet()!!
        // On the next sheet, a chip for a tag already in the store reads "#" plus its stored
        // label, and the chip's id is the tag id.
        val known = chips(next).first()
        assertEquals("#" + store.getString(known.id.toString()), known.text.toString())
        // A chip click opens the tag's list, passing the tag id, the chip text, the tag flag and
        // the id of the post being read.
        known.performClick()
        assertTrue(AppRun.await { host.navController.currentDestination!!.id == R.id.navigation_more })
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(known.id.toString(), args.getString("categoryId"))
        assertEquals(known.text.toString(), args.getString("subTitle"))
        assertTrue(args.getBoolean("tag"))
        assertEquals(next.args.model.id.toString(), args.getString("currentNewsId"))
    }

    @Test
    fun aTagLabelThatCannotBeFetchedEndsInAnError() {
        val featured = home().binding.tabRecyclerView
        // the network is up, the internet is not: each request throws
        System.setProperty("connectivity.probe.port", "9")
        tapItem(featured, 0)
        assertTrue(AppRun.await { sheet() != null })
        val labels = sheet()!!.binding.viewModel!!.hashTagResult
        // The label request fails, and the sheet's tag result must end in ERROR.
        assertTrue(AppRun.await { labels.value?.status == ResourceStatus.ERROR })
    }

    @Test
    fun uncheckingAChipDoesNotNavigate() {
        val sheet = openFeatured()
        assertTrue(AppRun.await { chips(sheet).isNotEmpty() })
        val chip = chips(sheet).first()
        // The first click checks the chip and navigates.
        chip.performClick()
        assertTrue(AppRun.await { host.navController.currentDestination!!.id == R.id.navigation_more })
        val entry = host.navController.currentBackStackEntry
        // The second click on the same chip unchecks it. Idling runs anything that click posted,
        // and the back-stack entry must stay the same.
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(entry, host.navController.currentBackStackEntry)
    }

    @Test
    fun bookmarkSharesTheLinkAndRelatedNewsTitleOpensTheNewsOfAllTags() {
        val sheet = openFeatured()
        val post = sheet.args.model
        val binding = sheet.binding as NewsDetailsBinding
        // The bookmark icon shares the post: a chooser that wraps a SEND intent whose text is the
        // post's link.
        binding.bookmarkIcon.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(post.link, send.getStringExtra(Intent.EXTRA_TEXT))
        // The related-news title opens the list for all of the post's tags joined by ", ", and the
        // sheet is closed.
        binding.authorText.performClick()
        assertTrue(AppRun.await { host.navController.currentDestination!!.id == R.id.navigation_more })
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(post.tags!!.joinToString(), args.getString("categoryId"))
        assertTrue(args.getBoolean("tag"))
        assertNull(sheet())
    }
}
