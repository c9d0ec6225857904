/*
 * Loads a post by slug and, on success, fetches its author and featured image before publishing
 * the page. pageLiveData and newsLiveData both get loading first and an error on every failure
 * path. The fetched post is stored in searchNewsResponse before the sub-requests start, and the
 * author id is read from that field.
 */
package app.news.authors

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import app.data.resource.Resource
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.SearchViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun searchNewsApiCoroutine(
    viewModel: SearchViewModel,
    newsSlug: String
) {
    // Both streams start as loading, so observers of either see progress.
    viewModel.pageLiveData.postValue(Resource.loading(null))
    viewModel.newsLiveData.postValue(Resource.loading(null))
    if (!viewModel.networkHelper.isNetworkConnected()) {
        viewModel.pageLiveData.postValue(
            Resource.error(
                msg = "No Internet connection",
                data = null
            )
        )
        viewModel.newsLiveData.postValue(Resource.error(msg = "No Internet connection", data = null))
        return
    }
    try {
        val pageResponse = viewModel.mainRepository.apiHelper.getPost(newsSlug)
        if (pageResponse.isSuccessful) {
            Log.d(viewModel.logTag, "response ${pageResponse.body()}")
            // A null body makes this cast throw, which the catch below reports as an error on both
            // streams.
            viewModel.searchNewsResponse = pageResponse.body() as NewsCategoriesRes
            // String templates turn a null author into the text "null", which is then sent as the
            // id; the same applies to featured_media below.
            val author = "${viewModel.searchNewsResponse.author}"
            // The author and image requests run as separate coroutines, which may finish in
            // either order. The page, which opens the sheet, is posted once both have.
            val authorJob = viewModel.viewModelScope.launch { searchAuthorsCoroutine(viewModel, author) }
            val featuredMedia = "${pageResponse.body()?.featured_media}"
            viewModel.viewModelScope.launch { searchImageCoroutine(viewModel, featuredMedia) }.join()
            authorJob.join()
            // Posting success after both joins means the page never appears before applyAuthorName
            // and applyFeaturedImage have run.
            viewModel.pageLiveData.postValue(Resource.success(pageResponse.body()))

        } else {
            Log.d(viewModel.logTag, "error ${pageResponse.body()}")
            // A null error body or a body without a "message" key throws here, and the catch then
            // posts the exception's message instead.
            val jObjError = JSONObject(pageResponse.errorBody()?.string())
            val title =
                jObjError.toString()
            val commonResponse = Gson()
                .fromJson(
                    title,
                    CommonRes::class.java
                )
            viewModel.pageLiveData.postValue(
                Resource.error(
                    msg = jObjError.getString("message"),
                    data = commonResponse
                )
            )
            viewModel.newsLiveData.postValue(Resource.error(msg = jObjError.getString("message"), data = commonResponse))
        }
    } catch (ex: Exception) {
        // localizedMessage can be null, so observers may get an error without a message.
        viewModel.pageLiveData.postValue(
            Resource.error(
                msg = ex.localizedMessage,
                data = null
            )
        )
        viewModel.newsLiveData.postValue(Resource.error(msg = ex.localizedMessage, data = null))
    }
}
