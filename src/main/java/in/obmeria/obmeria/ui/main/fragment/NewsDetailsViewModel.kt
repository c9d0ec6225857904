/*
 * Holds the related-news state of the detail screen, which coroutines started here call back into.
 * tagBasedNewsApi resets imageCount and starts TagBasedNewsApiCoroutine. handleAuthorResult and
 * handleImageResult in the companion then fill author_name and source_url on categories, one reply
 * per id. handleImageResult counts its replies and gives the list to featuredNewsAdapter only when
 * the count equals the list's size. So tagBasedNewsApi must run before any reply for a new list
 * comes in.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.data.repository.ContentRepository
import app.data.resource.Resource
import app.news.adapter.NewsFeaturedAdapter
import app.news.authors.HashTagApiCoroutine
import app.news.authors.NewsDetailsToMoreDirections
import app.news.authors.TagBasedNewsApiCoroutine
import app.utils.NetworkChecker
import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import kotlinx.coroutines.launch

/**
 * The detail sheet's data: the related news of the post's tags (with their authors and images)
 * for featuredNewsAdapter, and the labels of tags not yet cached.
 */
class NewsDetailsViewModel(
    @JvmField val repository: ContentRepository,
    @JvmField val connectivity: NetworkChecker
) : ViewModel() {

    @JvmField val tag = "@NewsDetailsViewModel"
    @JvmField val newsResult = MutableLiveData<Resource<Any>>()
    @JvmField val hashTagResult = MutableLiveData<Resource<Any>>()
    @JvmField val imageResult = MutableLiveData<Resource<Any>>()
    /**
     * The related posts. Each handler scans the whole list, so one reply fills every post that
     * shares its author or media id.
     */
    @JvmField var categories: MutableList<NewsCategoriesRes> = mutableListOf()
    @JvmField val featuredNewsAdapter = NewsFeaturedAdapter()
    /**
     * The number of image replies since the last tagBasedNewsApi, compared with categories.size to
     * tell when all are in.
     */
    private var imageCount = 0

    companion object {
        /** Puts the author's name on every related post by this author; "" when the lookup failed. */
        @JvmStatic
        fun handleAuthorResult(viewModel: NewsDetailsViewModel, author: NewsCategoriesRes?, id: String) {
            // Ids compare as strings, so author 12 matches id "12". A null author gives null,
            // which never equals the id.
            for (news in viewModel.categories) {
                if (news.author?.toString() == id) news.author_name = author?.name ?: ""
            }
            // A name that comes after the images is shown too.
            viewModel.featuredNewsAdapter.notifyDataSetChanged()
        }

        /**
         * Puts the image URL on every related post with this media id ("https/" when the lookup
         * failed). Once every post's reply is in, the adapter gets the list less the open post.
         */
        @JvmStatic
        fun handleImageResult(viewModel: NewsDetailsViewModel, image: ImageFetchRes?, id: String, currentId: String, fragment: Fragment) {
            for (news in viewModel.categories) {
                if (news.featured_media?.toString() == id) news.source_url = if (image == null) "https/" else imageUrl(image)
            }
            // Counts replies, not matched posts. With 4 posts in categories, the fourth reply of
            // any id hands the list over. A fifth reply makes the count 5 and hands over nothing.
            if (++viewModel.imageCount == viewModel.categories.size) {
                // Drops the open post. With ids 3, 5, 8 and currentId "5", the adapter gets 3 and
                // 8. A post with a null id stays, since null never equals currentId.
                viewModel.featuredNewsAdapter.updateNews(
                    viewModel.categories.filter { it.id?.toString() != currentId }.toMutableList(), fragment, true
                )
            }
        }

        private fun imageUrl(body: ImageFetchRes): String {
            // No media_details or no sizes gives an empty url.
            val sizes = body.media_details?.sizes ?: return ""
            // Sizes are tried in a fixed order, digiqole_medium first and digiqole_small last, and
            // the first present one wins.
            return when {
                sizes.digiqole_medium != null -> sizes.digiqole_medium.source_url
                sizes.medium_large != null -> sizes.medium_large.source_url
                sizes.thumbnail != null -> sizes.thumbnail.source_url
                sizes.full != null -> sizes.full.source_url
                sizes.digiqole_small != null -> sizes.digiqole_small.source_url
                else -> ""
            }.toString()
        }
    }

    /** Loads up to perPage posts that share the given tags (joined with ", "). */
    fun tagBasedNewsApi(tags: String, perPage: String, page: String, currentId: String, fragment: Fragment) {
        // Reset before the request starts, so the replies for the new list count from zero.
        imageCount = 0
        viewModelScope.launch { TagBasedNewsApiCoroutine(this@NewsDetailsViewModel, tags, perPage, page, currentId, fragment) }
    }

    /** Loads the label of one tag into hashTagResult. */
    fun hashTagApi(tagId: String) {
        // One coroutine per call, so the labels of several tags can load at once.
        viewModelScope.launch { HashTagApiCoroutine(this@NewsDetailsViewModel, tagId) }
    }

    /** Hands the post's link to the system share sheet, so it can be kept elsewhere. */
    fun onBookmarkClick(view: View, news: NewsCategoriesRes?) {
        // With no post or no link, nothing happens.
        val link = news?.link ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        try {
            // A null title lets the system choose its own. Any exception from starting the chooser
            // is caught, and the tap then does nothing.
            view.context.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
        }
    }

    /** Opens the news list of all of the post's tags. */
    fun onAuthorClick(view: View, title: String, tags: List<Int>?, id: String, fragment: NewsDetailsFragment?) {
        // Null or empty tags, or no fragment, end here without navigating.
        if (tags.isNullOrEmpty() || fragment == null) return
        // joinToString uses ", ", so tags [4, 9] pass as "4, 9". An empty subTitle with tag true
        // means NewsMoreFragment adds no third crumb.
        NavHostFragment.findNavController(fragment)
            .navigate(NewsDetailsToMoreDirections(title, "", tags.joinToString(), true, id))
    }
}
