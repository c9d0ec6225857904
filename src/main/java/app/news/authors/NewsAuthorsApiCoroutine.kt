/*
 * Loads the user for an author id and forwards it to NewsDetailsViewModel.handleAuthorResult,
 * passing null when offline, on a non-success status or after any exception, so every path ends in
 * that handler.
 */
package app.news.authors

import android.util.Log
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel
import retrofit2.Response

 suspend fun NewsAuthorsApiCoroutine(
     viewModel: NewsDetailsViewModel,
     id: String
) {

    if (!viewModel.connectivity!!.isConnected()) {
        NewsDetailsViewModel.handleAuthorResult(viewModel,null, id)

    } else {
        try {
            val response: Response<NewsCategoriesRes> = viewModel.repository.getUser(id)
            if (response.isSuccessful) {
                Log.e(viewModel.tag, "author is response is ${response.body()}")
                // Casting a null body to the non-null type throws, so an empty success body
                // reaches the catch and is forwarded as null.
                NewsDetailsViewModel.handleAuthorResult(viewModel,response.body() as NewsCategoriesRes, id)

            } else {
                NewsDetailsViewModel.handleAuthorResult(viewModel,null, id)

            }
        } catch (exception: Exception) {
            Log.e(viewModel.tag, "error is $exception${Unit}")
            NewsDetailsViewModel.handleAuthorResult(viewModel,null, id)
        }
    }
}
