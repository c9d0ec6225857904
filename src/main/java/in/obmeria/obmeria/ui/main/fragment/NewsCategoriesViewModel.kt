/*
 * Loads one page of posts for a category, then fills in each post's author name and featured image
 * with separate requests, and publishes each stage through LiveData. callCategoryBasedNewsAPI
 * posts LOADING and fetches the page. It publishes the raw page and then launches two requests per
 * post. Each reply is written into the shared sectionTwoNews list, and loadedCount tracks the
 * replies until handOnCompleteBatch hands the finished list to the paginator. Calls with a null
 * tag send their results to searchNews instead. All work runs in viewModelScope, so the shared
 * state is changed on the main thread.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ContentRepository
import app.news.adapter.NewsDontMissAdapter
import app.utils.NetworkChecker
import app.data.resource.Resource
import app.data.resource.ResourceStatus
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import kotlinx.coroutines.launch
import org.json.JSONObject

class NewsCategoriesViewModel(
    val mainRepository: ContentRepository,
    val networkHelper: NetworkChecker
) : ViewModel() {

    /**
     * Receives the raw page body on success, or an error carrying the parsed CommonRes and the
     * server's message.
     */
    @JvmField val categoryNewsLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Remembered from the last page request and passed to the paginator with each complete batch.
     */
    private var isRefresh=false
    val latestNewsLiveData = MutableLiveData<Resource<Any>>()
    val TAG="@NewsCategoriesViewModel"
    /**
     * Holds the current page's posts, which both apply functions edit in place. It stays
     * unassigned until a page loads, so a list-tagged callback before that throws.
     */
    private lateinit var sectionTwoNews :MutableList<NewsCategoriesRes>
    @JvmField val searchNewsLiveData=MutableLiveData<Resource<Any>>()
    @JvmField val paginator=NewsDontMissAdapter()
    /**
     * Must be assigned before any call with a null tag, because those calls write into it.
     */
    lateinit var searchNews: NewsCategoriesRes
    @JvmField val sectionTwoLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Each media reply and each list-tagged author reply adds one. handOnCompleteBatch compares it
     * with twice the page size.
     */
    private var loadedCount=0
    /**
     * Copied onto every item as x_wp_total. A missing header becomes the text "null" through
     * toString.
     */
    private lateinit var xWpTotal:String

    /**
     * isModified picks getPosts over getPostsByCategories. Both receive "modified" as their third
     * argument, and total and offset are passed through unchanged.
     */
    fun callCategoryBasedNewsAPI(categoryId:String,total: String,offset:String,isModified:Boolean=false,isSwipeRefresh:Boolean=false) {
         isRefresh=isSwipeRefresh
       viewModelScope.launch {
           // Both streams are set to LOADING first, so observers of the filled-in list also show
           // progress while the page request runs.
           sectionTwoLiveData.value = Resource(ResourceStatus.LOADING, null, null)
           categoryNewsLiveData.value = Resource(ResourceStatus.LOADING, null, null)
           // When offline, both get the error, so the placeholders that observe either stop.
           if (!networkHelper.isNetworkAvailable()) {
               categoryNewsLiveData.value = Resource(
                   ResourceStatus.ERROR, null,
                   "No Internet connection"
               )
               sectionTwoLiveData.value = categoryNewsLiveData.value
           } else {

               try {
                   val res= if(isModified){
                       mainRepository.apiHelper.getPosts(categoryId,total,"modified",offset)
                   }else{
                       mainRepository.apiHelper.getPostsByCategories(categoryId,total,"modified",offset)
                   }
                   if (res.isSuccessful) {
                       categoryNewsLiveData.value = Resource(ResourceStatus.SUCCESS, res.body(), null)
                       val headers = res.headers()
                       Log.d(TAG, "header $headers")
                       Log.d(TAG, "header ${headers["x-wp-totalpages"]}")
                       xWpTotal=headers["x-wp-totalpages"].toString()
                       // The body is cast to a list; a body of another type throws and is reported
                       // through the catch below.
                       sectionTwoNews=res.body() as MutableList<NewsCategoriesRes>
                       for (news in sectionTwoNews){
                           // The non-null tag sends both replies to the list path, so each post
                           // expects two callbacks. For example, 10 posts need 20 replies before
                           // the batch is handed on.
                           fetchAuthor(news.author.toString(),"43345")
                           fetchFeaturedMedia(news.featured_media.toString(),"43345")
                       }
                       // A page without posts has no replies to wait for, so it is handed on now
                       if (sectionTwoNews.isEmpty()) {
                           handOnCompleteBatch()
                           sectionTwoLiveData.value = Resource(ResourceStatus.SUCCESS, sectionTwoNews, null)
                       }

                   } else {
                       // The error body is read as JSON; an empty or non-JSON body throws and ends
                       // in the catch. Either way, only categoryNewsLiveData receives the error
                       // state.
                       val errorObj = JSONObject(res.errorBody()?.string())
                       val jsonToObject = Gson().fromJson(errorObj.toString(), CommonRes::class.java)
                       val message = errorObj.getString("message")
                       categoryNewsLiveData.value = Resource(ResourceStatus.ERROR, jsonToObject, message)
                   }

               }catch (e:Exception){
                   Log.e(TAG, "error is $e")
                   categoryNewsLiveData.value = Resource(ResourceStatus.ERROR, null, e.localizedMessage)
               }
           }
       }
    }

    fun getCategoryNewsLiveData():MutableLiveData<Resource<Any>>{
        return categoryNewsLiveData
    }
   fun getSectionTwoNewsLiveData():MutableLiveData<Resource<Any>>{
        return sectionTwoLiveData
    }

    // A refresh starts a new batch, so the media replies are counted from zero again
    fun resetData() {
        loadedCount = 0
    }

    // The "more" list's name for the same request
    fun fetchNews(categoryId: String, total: String, offset: String, isModified: Boolean, isSwipeRefresh: Boolean) =
        callCategoryBasedNewsAPI(categoryId, total, offset, isModified, isSwipeRefresh)

          /**
           * A failed request or a thrown exception gives null. applyFeaturedMedia still counts
           * that null reply, so the batch can finish.
           */
          fun fetchFeaturedMedia(mediaId:String,tag:String?) {
                    viewModelScope.launch {
                        val media = try {
                            mainRepository.apiHelper.getFeaturedMedia(mediaId).body()
                        } catch (e: Exception) {
                            null
                        }
                        applyFeaturedMedia(mediaId, tag, media)
                    }
           }

           // Without a tag the image belongs to the searched news item, otherwise to the loaded list
           fun applyFeaturedMedia(mediaId: String?, tag: String?, res: ImageFetchRes?) {
               // Counts every media callback, failed ones included. Author results are counted
               // too, so a batch is complete once both have arrived for every list item.
               loadedCount++
                   if(tag==null){
                       // searchNews uses the same size preference as list items, and gets "https/"
                       // when the request failed.
                       searchNews.source_url = if (res != null) {
                           getImageUrl(res)
                       } else {
                           "https/"
                       }

                       searchNewsLiveData.value=Resource(ResourceStatus.SUCCESS,searchNews,null)
                   }else {

               for (news in sectionTwoNews) {
                   if (res != null) {
                       // Matching uses the returned id, so every item that shares this
                       // featured_media gets the URL. When the request failed, matching uses the
                       // requested mediaId instead.
                       if (news.featured_media?.toString().equals(res.id)) {
                           news.source_url = getImageUrl(res)
                       }
                   } else if (news.featured_media?.toString().equals(mediaId)) {
                       news.source_url = "https/"
                   }
                   news.x_wp_total=xWpTotal
               }
                   // sectionTwoLiveData below is posted on every callback, so observers see the
                   // list fill in gradually.
                   handOnCompleteBatch()
                   sectionTwoLiveData.value = Resource(ResourceStatus.SUCCESS, sectionTwoNews, null)
           }
       }

          /**
           * Like fetchFeaturedMedia, a failure is passed on as null so that the reply is still
           * handled.
           */
          fun fetchAuthor(authorId: String,tag: String?) {
              viewModelScope.launch {
                  val author = try {
                      mainRepository.apiHelper.getUser(authorId).body()
                  } catch (e: Exception) {
                      null
                  }
                  applyAuthorName(tag, author, authorId)
              }
           }

           /**
            * With a null tag, the name goes to searchNews and the method returns before the
            * counter, so search replies never advance a batch.
            */
           fun applyAuthorName(tag: String?, res: NewsCategoriesRes?, authorId: String?) {
               if(tag==null){
                   searchNews.author_name=if(res!=null){
                       res.name.toString()
                   }else{
                       ""
                   }
                   return
               }

               for (news in sectionTwoNews) {
                   if (res != null) {
                       // Both ids are compared as strings, so every post by this author gets the
                       // name.
                       if (news.author?.toString() == res.id.toString()) {
                           news.author_name = res.name
                       }
                   } else if (news.author?.toString().equals(authorId)) {
                       news.author_name = ""
                   }
               }
               loadedCount++
               handOnCompleteBatch()
           }

    // Hands the list to the paginator once per batch, then resets the counter for the next page
    private fun handOnCompleteBatch() {
        // Example: with 3 posts, the sixth reply makes 6 == 2*3. An empty page matches at once,
        // since 0 == 0.
        if(loadedCount==2*sectionTwoNews.size){
            paginator.updateNews(sectionTwoNews,isRefresh)
            loadedCount=0
        }
    }

    // Picks the first available image size, from medium down to small
    fun getImageUrl(res: ImageFetchRes): String {
        // Sizes are checked in a fixed order. A present size whose source_url is null ends as the
        // text "null" through toString, and no sizes at all give an empty string.
        val url = if (res.media_details?.sizes?.digiqole_medium != null) {
            res.media_details?.sizes?.digiqole_medium?.source_url
        } else if (res.media_details?.sizes?.medium_large != null) {
            res.media_details?.sizes?.medium_large?.source_url
        } else if (res.media_details?.sizes?.thumbnail != null) {
            res.media_details?.sizes?.thumbnail?.source_url
        } else if (res.media_details?.sizes?.full != null) {
            res.media_details?.sizes?.full?.source_url
        } else if (res.media_details?.sizes?.digiqole_small != null) {
            res.media_details?.sizes?.digiqole_small?.source_url
        } else {
            return ""
        }
        return url.toString()
    }

    /**
     * Updated only by image replies for searchNews; author replies change searchNews without
     * posting it here.
     */
    fun getSearchNewsLiveData():MutableLiveData<Resource<Any>>{
        return searchNewsLiveData
    }

}
