package app.news.authors

import android.util.Log
import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel
import org.json.JSONObject
import retrofit2.Response

/**
 * When offline, this posts an error to imageResult and never calls handleImageResult, so fragment
 * is not reached on that path.
 */
suspend fun NewsImageApiCoroutine(
    viewModel: NewsDetailsViewModel,
    id: String,
    currentId: String,
    fragment: androidx.fragment.app.Fragment
) {
    viewModel.imageResult.postValue(
        Resource.loading(
            null
        )
    )
    if (!viewModel.connectivity!!.isConnected()) {
        viewModel.imageResult.postValue(
            Resource.error(
                "No Internet connection",
                null
            )
        )
    } else {
        try {
            val response: Response<ImageFetchRes> = viewModel.repository.getFeaturedMedia(id)
            if (response.isSuccessful) {
                Log.e(viewModel.tag, "response is ${response.body()}")
                NewsDetailsViewModel.handleImageResult(viewModel,response.body(), id, currentId, fragment)

            } else {
                // If parsing the error body throws, the catch reports the image instead, so
                // the fragment is reached once either way.
                val jObjError = JSONObject(response.errorBody()?.string())
                viewModel.imageResult.postValue(
                    Resource.error(
                        jObjError.getString("message"),
                        Gson().fromJson(jObjError.toString(), CommonRes::class.java)
                    )
                )
                NewsDetailsViewModel.handleImageResult(viewModel,null, id, currentId, fragment)
            }
        } catch (exception: Exception) {

            // Failures from getImage and from error parsing both reach here and are reported with
            // null.
            NewsDetailsViewModel.handleImageResult(viewModel,null, id, currentId, fragment)
            Log.e(viewModel.tag, "error is $exception${Unit}")

        }
    }
}
