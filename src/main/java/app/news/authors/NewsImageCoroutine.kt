/*
 * Fetches featured media for an image id, posting loading, success or error states to
 * genericLiveData and passing the result to updateMediaUrls for the given section. When offline it
 * posts an error and returns without calling updateMediaUrls. Otherwise success passes the body,
 * and every failure path passes null.
 */
package app.news.authors

import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.ui.main.fragment.HomeViewModel
import app.data.resource.Resource
import org.json.JSONObject

suspend fun NewsImageCoroutine(viewModel: HomeViewModel,  imageId: String, section: String) {
    viewModel.genericLiveData.postValue(Resource.loading())
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.genericLiveData.postValue(Resource.error("No Internet connection", null))
        return
    }
    try {
        val response = viewModel.mainRepository.getFeaturedMedia(imageId)
        if (response.isSuccessful) {
            viewModel.genericLiveData.postValue(Resource.success(response.body()))
            // The success state is posted before the media URLs are updated.
            viewModel.updateMediaUrls(imageId, section, response.body())

        } else {
            // If parsing the error body throws, the catch clears the media URLs instead, so this
            // is called once either way.
            val jObj = JSONObject(response.errorBody()?.string())
            val commonRes = Gson().fromJson(jObj.toString(), CommonRes::class.java)
            // A missing "message" key throws here, which sends control to the catch.
            val message = jObj.getString("message")
            viewModel.genericLiveData.postValue(Resource.error(message, commonRes))
            viewModel.updateMediaUrls(imageId, section, null)
        }
    } catch (e: Exception) {
        viewModel.updateMediaUrls(imageId, section, null)
        viewModel.genericLiveData.postValue(Resource.error(e.localizedMessage, null))
    }
}
