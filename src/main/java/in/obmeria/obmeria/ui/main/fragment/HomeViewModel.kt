/*
 * Loads four home-screen news sections, each tied to a category id, and fills every post with its
 * author name and featured-image URL before handing the list to that section's adapter.
 * Construction starts callCategoryBasedNewsAPI for the four ids. A successful reply replaces the
 * section's list and launches one author request and one image request per post, all in
 * viewModelScope. Replies return through setAuthor and setImage, which match posts by id and edit
 * them in place. setImage also counts replies, and once the count equals the list size it pushes
 * the list to the adapter and posts SUCCESS on newsStateLiveData.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.data.repository.ContentRepository
import app.news.adapter.LatestAdapter
import app.news.adapter.LatestUpdatesAdapter
import app.news.adapter.NewsDontMissAdapter
import app.news.adapter.NewsFeaturedAdapter
import app.utils.FormatUtils.CategoryNames
import app.utils.NetworkChecker
import app.data.resource.Resource
import app.data.resource.ResourceStatus
import com.google.gson.Gson
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the per-section lists, reply counters and adapters as shared state. The repository makes
 * every network call, and the checker is consulted before each category request.
 */
class HomeViewModel(
    val mainRepository: ContentRepository,
    val networkHelper: NetworkChecker
) : ViewModel() {

    /**
     * Posts of section one, replaced wholesale by each successful reply for id "173". setAuthor
     * and setImage then edit its elements in place rather than building a new list.
     */
    lateinit var mSectionOneNewsResponse: MutableList<NewsCategoriesRes>
    lateinit var mSectionTwoNewsResponse: MutableList<NewsCategoriesRes>
    lateinit var mSectionThreeNewsResponse: MutableList<NewsCategoriesRes>
    lateinit var mSectionFourNewsResponse: MutableList<NewsCategoriesRes>
    /**
     * Number of image replies received for section one. setImage compares it with the list size to
     * decide when the section is complete: for a 10-post reply, the adapter is updated on the
     * tenth answer, whether that answer succeeded or failed.
     */
    @set:JvmName("set__sectionOneCount")
    var mSectionOneCount = 0
    @set:JvmName("set__sectionTwoCount")
    var mSectionTwoCount = 0
    @set:JvmName("set__sectionThreeCount")
    var mSectionThreeCount = 0
    @set:JvmName("set__sectionFourCount")
    var mSectionFourCount = 0
    /**
     * The adapters are created once and live as long as the view model. setImage fills them, and
     * views reach them through the fields below and getSectionOneStore.
     */
    private val mSectionOneAdapter: LatestAdapter = LatestAdapter()
    private val mSectionTwoAdapter: NewsFeaturedAdapter = NewsFeaturedAdapter()
    private val mSectionFourAdapter: LatestUpdatesAdapter = LatestUpdatesAdapter()
    private val mSectionThreeAdapter: NewsDontMissAdapter = NewsDontMissAdapter()
    // The section adapters under the names the home layout binds
    @JvmField val sectionTwoAdapter = mSectionTwoAdapter
    @JvmField val sectionThreeAdapter = mSectionThreeAdapter
    @JvmField val sectionFourAdapter = mSectionFourAdapter
    /**
     * Carries each category request's own status: LOADING when it starts and SUCCESS with the raw
     * reply body. All four requests share it, and error outcomes go to newsStateLiveData instead.
     */
    val categoryNewsLiveData =
        MutableLiveData<Resource<Any>>()
    val getFeaturedNewsLiveData = MutableLiveData<Any>()
    /**
     * Screen-level state. It starts as LOADING, then gets a SUCCESS carrying the finished section
     * id whenever a section completes, or an ERROR with a message from any category request.
     */
    val newsStateLiveData = MutableLiveData<Resource<Any>>()
    private val TAG = "@HomeViewModel"
    /**
     * Forwarded to each adapter's updateNews call. init sets it to false.
     */
    @set:JvmName("set__isRefresh")
    var isRefresh = false

    init {
        // Assigning through value needs the main thread, so the first observer sees LOADING before
        // any reply can arrive.
        newsStateLiveData.value = Resource(
            status = ResourceStatus.LOADING,
            data = null, message = null
        )
        isRefresh = false
        // Empty until each section's first reply, so a pull to refresh before then has lists to clear
        mSectionOneNewsResponse = mutableListOf()
        mSectionTwoNewsResponse = mutableListOf()
        mSectionThreeNewsResponse = mutableListOf()
        mSectionFourNewsResponse = mutableListOf()
        // Four requests of 10 posts from page 1 start at once. Their replies and the follow-up
        // requests can finish in any order, and each section completes independently.
        callCategoryBasedNewsAPI("173", "10", "1")
        callCategoryBasedNewsAPI("43345", "10", "1")
        callCategoryBasedNewsAPI("155", "10", "1")
        callCategoryBasedNewsAPI("157", "10", "1")
    }


    /**
     * Fetches one author and reports back through setAuthor. An unsuccessful HTTP reply and a
     * thrown exception both pass null, which makes setAuthor clear the name on posts with that
     * author id. viewModelScope resumes on the main thread, so these callbacks run one at a time
     * against the lists.
     */
    private fun coroutineAuthor(authorId: String?, section: String?) =
        viewModelScope.launch {
            try {
                val response = mainRepository.getUser(authorId)
                setAuthor(section, if (response.isSuccessful) response.body() else null, authorId)
            } catch (e: Exception) {
                setAuthor(section, null, authorId)
            }
        }

    /**
     * Fetches one media record and reports through setImage. Every path, whether success,
     * unsuccessful reply or exception, calls setImage once, and the completion count in setImage
     * depends on that.
     */
    private fun coroutineImage(imageId: String?, section: String?) =
        viewModelScope.launch {
            try {
                val response = mainRepository.getFeaturedMedia(imageId)
                setImage(imageId, section, if (response.isSuccessful) response.body() else null)
            } catch (e: Exception) {
                setImage(imageId, section, null)
            }
        }

    // NewsAuthorsCoroutine and NewsImageCoroutine reach setAuthor and setImage under these names;
    // genericLiveData carries NewsImageCoroutine's request status
    val genericLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Public aliases that forward to setAuthor and setImage with the same argument order.
     */
    fun updateAuthorNames(section: String?, authorName: NewsCategoriesRes?, id: String?) = setAuthor(section, authorName, id)
    fun updateMediaUrls(img: String?, section: String?, imageName: ImageFetchRes?) = setImage(img, section, imageName)

    // Without an author, the name is cleared on the news whose author id failed to load
    private fun setAuthor(section: String?, authorName: NewsCategoriesRes?, id: String?) {
        // The section strings match the category ids used in callCategoryBasedNewsAPI. A null or
        // unknown section changes nothing.
        when (section) {

            "173" -> {
                for (i in mSectionOneNewsResponse) {
                    if (authorName != null) {
                        // Ids are compared as text, so every post in the section by this author
                        // gets the name, not only the one that started the request.
                        if (i.author?.toString() == authorName.id.toString())
                            i.author_name = authorName.name
                    } else {
                        // A post with no author gives null here. Because the request used the text
                        // "null" as its id, such a post is not matched.
                        if (i.author?.toString().equals(id))
                            i.author_name = ""
                    }
                }
            }
            "43345" -> {
                for (i in mSectionTwoNewsResponse) {
                    if (authorName != null) {
                        if (i.author?.toString() == authorName.id.toString())
                            i.author_name = authorName.name
                    } else {
                        if (i.author?.toString().equals(id))
                            i.author_name = ""
                    }
                }
            }
            "155" -> {
                for (i in mSectionThreeNewsResponse) {
                    if (authorName != null) {
                        if (i.author?.toString() == authorName.id.toString())
                            i.author_name = authorName.name
                    } else {
                        if (i.author?.toString().equals(id))
                            i.author_name = ""
                    }
                }
            }

            "157" -> {
                for (i in mSectionFourNewsResponse) {
                    if (authorName != null) {
                        if (i.author?.toString() == authorName.id.toString())
                            i.author_name = authorName.name
                    } else {
                        if (i.author?.toString().equals(id))
                            i.author_name = ""
                    }
                }
            }
        }


    }

    // Once every image of a section has been answered, the section's adapter is updated
    private fun setImage(img: String?, section: String?, imageName: ImageFetchRes?) {
        // Each call counts as one answered image, even when imageName is null, so failed lookups
        // still move the section toward completion.
        when (section) {

            "173" -> {
                ++mSectionOneCount
                for (i in mSectionOneNewsResponse)
                {
                    if (imageName != null) {
                        // Matching is by media id as text, so every post sharing this media id
                        // gets the URL chosen by getImage.
                        if (i.featured_media?.toString().equals(imageName.id))
                            i.source_url = getImage(imageName)
                    } else {
                        if (i.featured_media?.toString().equals(img))
                            // A failed lookup sets this fixed string as the URL instead of leaving
                            // the field as it was.
                            i.source_url = "https/"
                    }
                }
                // With 10 posts, the tenth setImage call for this section brings the count to 10,
                // and the adapter receives the whole list once. Author names that arrive later
                // still change the same objects, but setAuthor itself never calls an adapter.
                if (mSectionOneCount == mSectionOneNewsResponse.size) {
                    mSectionOneAdapter.updateNews(
                        mSectionOneNewsResponse,
                        isRefresh
                    )
                    // The data is the section id, so an observer can tell which section just
                    // finished.
                    newsStateLiveData.value =
                        Resource(
                            ResourceStatus.SUCCESS,
                            section,
                            message = null
                        )
                }
            }
            "43345" -> {

                ++mSectionTwoCount

                for (i in mSectionTwoNewsResponse) {
                    if (imageName != null) {
                        if (i.featured_media?.toString().equals(imageName.id))
                            i.source_url = getImage(imageName)
                    } else {
                        if (i.featured_media?.toString().equals(img))
                            i.source_url = "https/"
                    }
                }

                if (mSectionTwoCount == mSectionTwoNewsResponse.size) {
                    // This adapter's updateNews takes an extra second argument, passed here as
                    // null.
                    mSectionTwoAdapter.updateNews(
                        mSectionTwoNewsResponse,
                        null,
                        isRefresh
                    )
                    newsStateLiveData.value =
                        Resource(
                            ResourceStatus.SUCCESS,
                            section,
                            message = null
                        )
                }
            }

            "155" -> {
                ++mSectionThreeCount
                for (i in mSectionThreeNewsResponse) {
                    if (imageName != null) {
                        if (i.featured_media?.toString().equals(imageName.id))
                            i.source_url = getImage(imageName)
                    } else {
                        if (i.featured_media?.toString().equals(img))
                            i.source_url = "https/"
                    }
                }

                if (mSectionThreeCount == mSectionThreeNewsResponse.size) {
                    mSectionThreeAdapter.updateNews(
                        mSectionThreeNewsResponse,
                        isRefresh
                    )
                    newsStateLiveData.value =
                        Resource(
                            ResourceStatus.SUCCESS,
                            section,
                            message = null
                        )
                }
            }
            "157" -> {
                ++mSectionFourCount
                for (i in mSectionFourNewsResponse) {
                    if (imageName != null) {
                        if (i.featured_media?.toString().equals(imageName.id))
                            i.source_url = getImage(imageName)
                    } else {
                        if (i.featured_media?.toString().equals(img))
                            i.source_url = "https/"
                    }
                }

                if (mSectionFourCount == mSectionFourNewsResponse.size) {
                    mSectionFourAdapter.updateNews(
                        mSectionFourNewsResponse,
                        isRefresh
                    )
                    newsStateLiveData.value =
                        Resource(
                            ResourceStatus.SUCCESS,
                            section,
                            message = null
                        )
                }
            }

        }
    }

    // Walks the context wrappers until an Activity is found
    /** The slider (section one) adapter, which HomeFragment puts on its pager. */
    fun getSectionOneStore(): LatestAdapter = mSectionOneAdapter

    /**
     * Returns null when the chain reaches a context that is not a wrapper without finding an
     * Activity, such as the application context. Callers then start nothing.
     */
    private fun Context.activity(): Activity? {
        var context: Context = this
        while (context is ContextWrapper) {
            // This check comes before unwrapping because an Activity is itself a ContextWrapper.
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * Opens a fixed profile page with an ACTION_VIEW intent. If no app can handle it,
     * startActivity throws ActivityNotFoundException, and the empty catch swallows it, so the tap
     * does nothing.
     */
    fun openFacebook(view: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/samplemedia/"))
            view.context.activity()?.startActivity(intent)

        }catch (e:Exception)
        {}
    }
    /**
     * Same pattern as the method above, with a different fixed page.
     */
    fun openTwitter(view: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/samplemedia"))
            view.context.activity()?.startActivity(intent)

        }catch (e:Exception)
        {}
    }
    /**
     * Same pattern again, with a third fixed page.
     */
    fun openYoutube(view: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/samplemedia"))
            view.context.activity()?.startActivity(intent)

        }catch (e:Exception)
        {}
    }
    /**
     * Builds the arguments for the more-news destination. The title comes from CategoryNames,
     * categoryId is the section id, subTitle and currentNewsId are empty, and tag is false.
     * findNavController throws if the view is not inside a navigation host, and navigate throws if
     * the action is not valid from the current destination.
     */
    fun navigateToMore(view: View,sectionId:String) {

        val navController = view.findNavController()
        val title = CategoryNames.getCategoryName(sectionId)
        val subTitle = ""
        val categoryId = sectionId
        val tag = false
        val currentNewsId = ""

        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("subTitle", subTitle)
        bundle.putString("categoryId", categoryId)
        bundle.putBoolean("tag", tag)
        bundle.putString("currentNewsId", currentNewsId)
        navController.navigate(R.id.action_dashboard_to_more,bundle)
    }
    //categories
    @JvmName("fetchCategoryNews")
    fun callCategoryBasedNewsAPI(categoryId: String,perPage:String,page:String) {
        // Runs on the main thread through viewModelScope. The repository call suspends without
        // blocking it, so all LiveData writes here can use value.
        viewModelScope.launch {
            categoryNewsLiveData.value =
                Resource(
                    status = ResourceStatus.LOADING,
                    data = null,
                    message = null
                )
            // When offline, the request is skipped and only the fixed error message is posted, so
            // no section list changes.
            if (networkHelper.isNetworkAvailable()) {
                try {
                    // Posts are ordered by the "modified" field. perPage and page pass through as
                    // strings, and init supplies 10 and 1.
                    mainRepository.apiHelper.getPostsByCategories(
                        categoryId,perPage,"modified",page).let {
                            if (it.isSuccessful) {
                                categoryNewsLiveData.value =
                                    Resource(
                                        status = ResourceStatus.SUCCESS,
                                        data = it.body(),
                                        message = null
                                    )


                                // An id outside these four still posts SUCCESS on
                                // categoryNewsLiveData but fills no section.
                                when (categoryId) {
                                    "155" -> {
                                        // The cast throws if the body is null, and the catch below
                                        // handles it. An empty reply launches no image requests,
                                        // so setImage is never called for this section and it
                                        // never reports SUCCESS.
                                        mSectionThreeNewsResponse = it.body() as MutableList<NewsCategoriesRes>
                                        for (obj in mSectionThreeNewsResponse){
                                            // toString on a null author or media id gives the text
                                            // "null", which is then sent as the id.
                                            coroutineAuthor(
                                                obj.author.toString(),
                                                "155"
                                            )
                                            coroutineImage(
                                                obj.featured_media.toString(),
                                                "155"
                                            )

                                        }

                                    }
                                    "157" -> {
                                        mSectionFourNewsResponse = it.body() as MutableList<NewsCategoriesRes>
                                        for (obj in mSectionFourNewsResponse){
                                            coroutineAuthor(
                                                obj.author.toString(),
                                                "157"
                                            )
                                            coroutineImage(
                                                obj.featured_media.toString(),
                                                "157"
                                            )

                                        }

                                    }
                                    "173" -> {
                                        // Assigned before the loop starts the follow-up requests,
                                        // so their replies always find the new list in place.
                                        mSectionOneNewsResponse = it.body() as MutableList<NewsCategoriesRes>

                                        for (obj in mSectionOneNewsResponse){
                                            coroutineAuthor(
                                                obj.author.toString(),
                                                "173"
                                            )
                                            coroutineImage(
                                                obj.featured_media.toString(),
                                                "173"
                                            )

                                        }

                                    }
                                    "43345" -> {
                                        mSectionTwoNewsResponse = it.body() as MutableList<NewsCategoriesRes>

                                         for (obj in mSectionTwoNewsResponse){

                                            coroutineAuthor(
                                                obj.author.toString(),
                                                "43345"
                                            )
                                            coroutineImage(
                                                obj.featured_media.toString(),
                                                "43345"
                                            )

                                        }
                                    }
                                }

                            }
                            else {
                                // If the error body is missing, is not JSON, or has no "message"
                                // key, this throws, and the catch below reports the error.
                                val jObjError = JSONObject(it.errorBody()?.string())
                                val gson = Gson()
                                // The whole error object is also parsed as CommonRes and sent as
                                // the state's data, next to the message string.
                                val fromJson = gson.fromJson<CommonRes>(jObjError.toString()
                                    , CommonRes::class.java)
                                val errorMessage = jObjError.getString("message")

                                newsStateLiveData.value =
                                    Resource(
                                        status = ResourceStatus.ERROR,
                                        data = fromJson,
                                        message = errorMessage
                                    )
                            }

                        }
                }
                catch (e:Exception)
                {
                    // Failures from the request, the cast and the error parsing all end here.
                    Log.e(TAG, "error is $e")
                    // localizedMessage can be null, in which case the ERROR state carries no
                    // message text.
                    newsStateLiveData.value = Resource(ResourceStatus.ERROR, null, e.localizedMessage)
                }

            }
            else
            {

                newsStateLiveData.value =
                    Resource(
                        status = ResourceStatus.ERROR,
                        data = null,
                        message = "No Internet connection"
                    )


            }




        }
    }

    // Picks the first available size, from medium down to the small one
    private fun getImage(body: ImageFetchRes): String {
        // Logs at error level on every successful image reply, not only on failures.
        Log.e(TAG, " body?.media_details?.sizes?.digiqole_medium    ${body.media_details?.sizes?.digiqole_medium}")
        // Takes the first size present in this order. For example, a reply without digiqole_medium
        // but with both medium_large and thumbnail uses medium_large. If none of the five sizes
        // exist, the function returns an empty string.
        val sourceUrl = when {
            body.media_details?.sizes?.digiqole_medium != null ->
                body.media_details.sizes.digiqole_medium.source_url
            body.media_details?.sizes?.medium_large != null ->
                body.media_details.sizes.medium_large.source_url
            body.media_details?.sizes?.thumbnail != null ->
                body.media_details.sizes.thumbnail.source_url
            body.media_details?.sizes?.full != null ->
                body.media_details.sizes.full.source_url
            body.media_details?.sizes?.digiqole_small != null ->
                body.media_details.sizes.digiqole_small.source_url
            else -> return ""
        }
        // toString turns a null source_url into the text "null", not an empty string.
        return sourceUrl.toString()
    }



}
