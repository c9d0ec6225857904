/*
 * SearchViewModel runs paged post searches through the repository's API helper, posts loading,
 * success or error Resources to searchLiveData, and passes each successful result list with its
 * page to a SearchAdapter. Author names and featured-image URLs are written into the shared
 * mSearchNewsResponse, which must be assigned before applyAuthorName or applyFeaturedImage runs.
 * Only the featured-image path republishes that object on newsLiveData. Incoming message ids start
 * searchNewsApiCoroutine with this view model, and onSearch restarts the search at page one.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ContentRepository
import app.news.adapter.SearchAdapter
import app.news.authors.searchNewsApiCoroutine
import app.ui.callback.MessageCallback
import app.utils.NetworkChecker
import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.ui.main.activity.SearchFragment
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchViewModel(
    val mainRepository: ContentRepository,
    val networkHelper: NetworkChecker
) : ViewModel() , MessageCallback{

    val newsLiveData = MutableLiveData<Resource<Any?>>()
    val searchLiveData = MutableLiveData<Resource<Any?>>()
    val pageLiveData = MutableLiveData<Resource<Any?>>()
    val logTag="@SearchViewModel"
    @JvmField val searchHelper = SearchAdapter()



    /**
     * Each id starts its own coroutine in viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    override fun onMessage(id: String) {
        viewModelScope.launch {
            searchNewsApiCoroutine(this@SearchViewModel,id)
        }
            }

    /**
     * Each request asks for 25 results ordered by "modified", with the page passed as text.
     * Loading is posted first so observers can show progress before the network check.
     */
    fun callSearchApi(query:String?,page:String) {
        viewModelScope.launch {
            searchLiveData.postValue(Resource.loading(null))
            if (networkHelper.isNetworkAvailable()) {
                try {
                    val response = mainRepository.apiHelper.searchPosts(query,page,"modified","25")
                    if (response.isSuccessful) {
                        searchLiveData.postValue(Resource.success(response.body()))
                        // A null body throws here, and the catch below then posts an
                        // error after success was already posted.
                        searchHelper.updateNews(response.body()!!.toMutableList(),this@SearchViewModel,page)
                    } else {
                        // The error body is parsed as JSON, mapped once into CommonRes and read
                        // once for "message". A body without "message" throws, and the catch below
                        // reports that exception's message instead.
                        val jObjError = JSONObject(response.errorBody()?.string())
                        val errorRes = Gson().fromJson(jObjError.toString(), CommonRes::class.java)
                        val msg = jObjError.getString("message")
                        searchLiveData.postValue(Resource.error(msg, errorRes))
                    }

                } catch (e: Exception) {
                    searchLiveData.postValue(Resource.error(e.localizedMessage, null))

                }
            }else{
                // When offline, no request is made and only this error is posted.
                searchLiveData.postValue(Resource.error("No Internet connection", null))
            }

        }
    }

    /**
     * Reading this before it is assigned throws, and both binding adapters below read it.
     */
    lateinit var mSearchNewsResponse:NewsCategoriesRes
    var searchNewsResponse: NewsCategoriesRes
        get() = mSearchNewsResponse
        set(value) { mSearchNewsResponse = value }

    fun applyAuthorName(author: NewsCategoriesRes?) = setAuthorName(this, author)

    fun applyFeaturedImage(body: ImageFetchRes?, id: String?) = setFeaturedImage(this, body, id)



    companion object{
        @BindingAdapter("setAuthorNameSearch")
        @JvmStatic
        fun setAuthorName(obj: SearchViewModel,author: NewsCategoriesRes?) {
            // A null author writes an empty name, so a stale name from the same object is
            // overwritten.
            val name : String = if(author!=null) author.name.toString() else ""
            obj.mSearchNewsResponse.author_name = name
        }

        @BindingAdapter("featuredImageSearch","featuredMediaId")
        @JvmStatic
        fun setFeaturedImage(obj: SearchViewModel,body: ImageFetchRes?,id:String?) {
            if(body!=null){
                val imageId = body.id
                val featuredMedia = obj.mSearchNewsResponse.featured_media

                // The match is case-sensitive on the string form: featured_media 42 matches
                // body.id "42". On a mismatch, source_url is left alone, but the object is still
                // published below.
                if (featuredMedia?.toString().equals(imageId,false)) {
                    // Prefer the largest available image size, falling back to smaller ones
                    var url:String = ""
                    val sizes = body.media_details?.sizes
                    val digiqole_medium = sizes?.digiqole_medium
                    val medium_large = sizes?.medium_large
                    val thumbnail = sizes?.thumbnail

                    val full = sizes?.full
                    val digiqole_small = sizes?.digiqole_small

                    // The first non-null size in this order wins. If all are null, the empty url
                    // is still written.
                    when{
                        digiqole_medium!=null->
                        {url = digiqole_medium.source_url.toString()}
                        medium_large!=null->{
                            url = medium_large.source_url.toString()
                        }
                        thumbnail!=null->{
                            url = thumbnail.source_url.toString()
                        }
                        full!=null->{
                            url = full.source_url.toString()
                        }

                        digiqole_small!=null->{
                            url = digiqole_small.source_url.toString()
                        }


                    }
                    obj.mSearchNewsResponse.source_url = url
                }
            }else{
                // With no image body, a matching id sets source_url to the fixed text "https/".
                val featuredMedia = obj.mSearchNewsResponse.featured_media

                if (featuredMedia?.toString().equals(id,false) ) {

                    obj.mSearchNewsResponse.source_url = "https/"
                }

            }

            // This uses value rather than postValue, so it must run on the main thread. It
            // publishes in every branch, even when nothing changed.
            obj.newsLiveData.value = Resource.success(obj.mSearchNewsResponse)
        }
    }
    fun onSearch(view: View,searchString:String) {
        // A new search ends the paging of the last one, so the progress dialog shows again.
        view.findFragment<SearchFragment>().loadingMore = false
        // Passing page "1" makes the adapter receive the results as the first page of a new
        // search.
        callSearchApi(searchString, "1")
    }

}
