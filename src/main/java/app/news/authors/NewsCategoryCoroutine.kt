/*
 * Loads news categories for a page size and parent id, publishing loading, error or success states
 * on categoryLiveData. On success the list is handed to categoriesAdapter, together with the
 * callback, before the success state is posted.
 */
package app.news.authors

import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsViewModel
import app.ui.callback.MessageCallback
import app.data.resource.Resource
import org.json.JSONObject

suspend fun NewsCategoryCoroutine(
    viewModel: NewsViewModel,
    perPage: String,
    parentId: String,
    callback: MessageCallback
) {
    viewModel.categoryLiveData.postValue(Resource.loading())
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.categoryLiveData.postValue(Resource.error("No Internet connection", null))
        return
    }
    try {
        val response = viewModel.mainRepository.apiHelper.getCategories(perPage, parentId)
        if (response.isSuccessful) {
            // A null body makes this cast throw, and the catch reports it as an error.
            val data = response.body() as MutableList<NewsCategoriesRes>
            viewModel.categoriesAdapter.setNews(data, callback)
            viewModel.categoryLiveData.postValue(Resource.success(data))
        } else {
            val jObj = JSONObject(response.errorBody()?.string())
            val commonRes = Gson().fromJson(jObj.toString(), CommonRes::class.java)
            // getString throws if the error JSON has no "message" key, so such a body ends up in
            // the catch instead.
            val message = jObj.getString("message")
            viewModel.categoryLiveData.postValue(Resource.error(message, commonRes))
        }
    } catch (e: Exception) {
        viewModel.categoryLiveData.postValue(Resource.error(e.localizedMessage, null))
    }
}
