/*
 * Fetches one post by id, marking both live data as loading first. On success it stores the post
 * in searchNews and passes its author and featured_media ids on to fetchAuthor and
 * fetchFeaturedMedia, publishing no success itself; failures go to searchNewsLiveData only.
 */
package app.news.authors

import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel
import org.json.JSONObject

suspend fun NewsCategoriesViewModel.newsApiCall(postId: String) {
    searchNewsLiveData.value = Resource.loading(null)
    latestNewsLiveData.value = Resource.loading(null)

    if (networkHelper.isNetworkConnected()) {
        try {
            val response = mainRepository.apiHelper.getPost(postId)
            if (response.isSuccessful) {
                // A null body makes this cast throw into the catch, so the next lines see a
                // non-null body.
                searchNews = response.body() as NewsCategoriesRes
                fetchAuthor("${response.body()!!.author}", null)

                fetchFeaturedMedia("${response.body()?.featured_media}", null)
            } else {
                val jObjError = JSONObject(response.errorBody()?.string())
                val commonRes = jObjError.toString()
                val res = Gson().fromJson(
                    commonRes, CommonRes::class.java
                )
                // A missing "message" key throws JSONException, which the catch below reports.
                val message = jObjError.getString("message")
                searchNewsLiveData.value = Resource.error(message, res)
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            searchNewsLiveData.value = Resource.error(message, null)
        }
    } else {
        searchNewsLiveData.value = Resource.error("No Internet connection", null)
    }
}
