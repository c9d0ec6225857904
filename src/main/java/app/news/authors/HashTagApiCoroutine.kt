/*
 * Fetches the tag for one id through the view model's API helper and turns the HTTP outcome into
 * Resource values on hashTagResult, checking connectivity before any request is made.
 */
package app.news.authors

import android.util.Log
import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel
import org.json.JSONObject

/**
 * Publishes loading first, then success or error on hashTagResult. An exception from the request
 * or the error parsing is logged and published as an error.
 */
suspend fun HashTagApiCoroutine(
    viewModel: NewsDetailsViewModel,
    id: String
) {
    viewModel.hashTagResult.postValue(
        Resource.loading(
            null
        )
    )
    // connectivity is force-unwrapped outside the try, so a null connectivity throws to the caller
    // instead of becoming an error Resource.
    if (!viewModel.connectivity!!.isConnected()) {
        viewModel.hashTagResult.postValue(
            Resource.error(
                "No Internet connection",
                null
            )
        )
    } else {
        try {
            val result = viewModel.repository.apiHelper.getTag(id)

            if (result.isSuccessful) {


                // LiveData's setValue applies at once but must run on the main thread, unlike the
                // postValue calls around it.
                viewModel.hashTagResult.setValue(
                    Resource.success(
                        result.body()
                    )
                )


            } else {
                // A non-JSON error body, or one without a message field, throws here and is
                // reported by the catch.
                val jObjError = JSONObject(result.errorBody()?.string())
                viewModel.hashTagResult.postValue(
                    Resource.error(
                        jObjError.getString("message"),
                        Gson().fromJson(jObjError.toString(), CommonRes::class.java)
                    )
                )
            }
        } catch (exception: Exception) {
            Log.e(viewModel.tag, "error is $exception${Unit}")
            viewModel.hashTagResult.postValue(Resource.error(exception.localizedMessage, null))
        }
    }
}
