/*
 * Loads featured media for one id and hands the result to applyFeaturedMedia, together with the
 * link. Offline, a failed response or an exception all pass null instead. latestNewsLiveData gets
 * a loading state first and an error only when offline.
 */
package app.news.authors

import android.util.Log
import app.data.resource.Resource
import `in`.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel

internal suspend fun newsCategoriesImageCoroutine(
    viewModel: NewsCategoriesViewModel,
    featured_media_id: String,
    link: String
) {
    viewModel.latestNewsLiveData.postValue(Resource.loading(null))
    if (!viewModel.networkHelper.isNetworkConnected()) {
        viewModel.applyFeaturedMedia(featured_media_id, link, null)
        viewModel.latestNewsLiveData.postValue(
            Resource.error(
                msg = "No Internet connection",
                data = null
            )
        )
        // The offline path posts an error after applying null; other failures post nothing to
        // latestNewsLiveData.
        return
    }
    try {
        val imageResponse = viewModel.mainRepository.getFeaturedMedia(featured_media_id)
        if (imageResponse.isSuccessful) {
            Log.d(viewModel.TAG, "response is ${imageResponse.body()}")
            viewModel.applyFeaturedMedia(featured_media_id, link, imageResponse.body())
            return
        } else {
            viewModel.applyFeaturedMedia(featured_media_id, link, null)
        }
    } catch (ex: Exception) {
        viewModel.applyFeaturedMedia(featured_media_id, link, null)
        Log.d(viewModel.TAG, "error is $ex${Unit}")
    }
}
