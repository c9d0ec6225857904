/*
 * Fetches the featured image for a search result and hands it to applyFeaturedImage. Offline it
 * posts an error to newsLiveData and never calls applyFeaturedImage. A failed response or an
 * exception calls it with null.
 */
package app.news.authors

import android.util.Log
import com.google.gson.Gson
import app.data.resource.Resource
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.ui.main.fragment.SearchViewModel
import org.json.JSONObject

internal suspend fun searchImageCoroutine(
    viewModel: SearchViewModel,
    featured_media_id: String
) {
    // Unlike the other failure paths, this one leaves applyFeaturedImage uncalled.
    if (!viewModel.networkHelper.isNetworkConnected()) {
        viewModel.newsLiveData.postValue(
            Resource.error(
                msg = "No Internet connection",
                data = null
            )
        )
        return
    }
    try {
        val imageResponse = viewModel.mainRepository.getFeaturedMedia(featured_media_id)
        if (imageResponse.isSuccessful) {
            Log.d(viewModel.logTag, "response is ${imageResponse.body()}")
            viewModel.applyFeaturedImage(
                imageResponse.body(),
                featured_media_id
            )
            return
        } else {
            // Null is applied before the error body is parsed, so a parse failure still leaves the
            // image set to null.
            viewModel.applyFeaturedImage(null, featured_media_id)
            val title =
                JSONObject(imageResponse.errorBody()?.string()).toString()
            val commonResponse =
                Gson().fromJson(
                    title,
                    CommonRes::class.java
                )

        }
    } catch (ex: Exception) {
        viewModel.applyFeaturedImage(null, featured_media_id)
        Log.d(viewModel.logTag, "error is $ex${Unit}")
    }
}
