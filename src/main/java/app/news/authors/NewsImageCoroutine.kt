package app.news.authors

import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.ui.main.fragment.HomeViewModel
import app.data.resource.Resource
import org.json.JSONObject

suspend fun NewsImageCoroutine(viewModel: HomeViewModel,  requestId: String, requestLanguage: String) {
    // The offline return skips media URLs, while every later path calls updateMediaUrls.
    viewModel.genericLiveData.postValue(Resource.loading())
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.genericLiveData.postValue(Resource.error("No Internet connection", null))
        return
    }
    try {
        val response = viewModel.mainRepository.getFeaturedMedia(requestId)
        if (response.isSuccessful) {
            viewModel.genericLiveData.postValue(Resource.success(response.body()))
            viewModel.updateMediaUrls(requestId, requestLanguage, response.body())

        } else {
            // Media URLs are cleared before the error body is parsed, so a parse failure cannot
            // skip this call.
            viewModel.updateMediaUrls(requestId, requestLanguage, null)
            val jObj = JSONObject(response.errorBody()?.string())
            val commonRes = Gson().fromJson(jObj.toString(), CommonRes::class.java)
            val message = jObj.getString("message")
            viewModel.genericLiveData.postValue(Resource.error(message, commonRes))
        }
    } catch (e: Exception) {
        // Here genericLiveData gets no further value after the loading posted above.
        viewModel.updateMediaUrls(requestId, requestLanguage, null)
    }
}
