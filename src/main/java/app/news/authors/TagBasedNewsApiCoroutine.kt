/*
 * Requests one page of posts for the given tags, publishes the list on newsResult and stores it as
 * the view model's categories, then starts separate author and image loads for every post in
 * viewModelScope. Those loads run independently and this function returns without waiting for
 * them; their results arrive through handleAuthorResult and handleImageResult.
 */
package app.news.authors

import android.util.Log
import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

suspend fun TagBasedNewsApiCoroutine(
    viewModel: NewsDetailsViewModel,
     tags: String,
     perPage: String,
     page: String,
     currentId: String,
     fragment: androidx.fragment.app.Fragment
) {
    viewModel.newsResult.postValue(
        Resource.loading(
            null
        )
    )
    if (!viewModel.connectivity!!.isConnected()) {
        viewModel.newsResult.postValue(
            Resource.error(

                "No Internet connection",
                null
            )
        )
    } else {
        try {
            val response = viewModel.repository.apiHelper.getPosts(
                tags, perPage, "modified", page
            )
            if (response.isSuccessful) {
                viewModel.newsResult.postValue(
                    Resource.success(
                        response.body()
                    )
                )
                // A null body throws in this cast after success was already posted, so the catch
                // then replaces it with an error.
                viewModel.categories = response.body() as MutableList<NewsCategoriesRes>

                Log.e(viewModel.tag, "response  ${response.body()}")
                // load the author and the featured image of every news item separately
                response.body()?.forEach {
                    // Two coroutines start per post, so a page of 10 posts launches 20 requests,
                    // and each image load also posts its own loading state to imageResult.
                    viewModel.viewModelScope.launch {
                        NewsAuthorsApiCoroutine(
                            viewModel,
                            "${it.author}"
                        )
                    }
                    viewModel.viewModelScope.launch {
                        NewsImageApiCoroutine(
                            viewModel,
                            "${it.featured_media}", currentId, fragment
                        )
                    }
                }


            } else {
                // The error body must be a JSON object with a message field; otherwise the parse
                // throws and the catch posts the exception's message instead.
                val jObjError = JSONObject(response.errorBody()?.string())
                viewModel.newsResult.postValue(
                    Resource.error(
                        jObjError.getString("message"),
                        Gson().fromJson(jObjError.toString(), CommonRes::class.java)
                    )
                )
            }
        } catch (exception: Exception) {
            Log.e(viewModel.tag, "error is $exception${Unit}")

            viewModel.newsResult.postValue(
                Resource.error(
                    exception.localizedMessage,
                    null
                )
            )
        }
    }

}
