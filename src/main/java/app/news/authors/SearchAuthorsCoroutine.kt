/*
 * Fetches a user by id and passes it to applyAuthorName, or passes null when offline, when the
 * response fails, or when an exception is thrown.
 */
package app.news.authors

import android.util.Log
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.SearchViewModel

internal suspend fun searchAuthorsCoroutine(
    viewModel: SearchViewModel,
    authorId: String
) {
    if (!viewModel.networkHelper.isNetworkConnected()) {
        viewModel.applyAuthorName(null)
        return
    }
    try {
        val authorResponse = viewModel.mainRepository.getUser(authorId)
        if (authorResponse.isSuccessful) {
            Log.d(viewModel.logTag, "author is response is ${authorResponse.body()}")
            // A null body makes this cast throw, which the catch below turns into
            // applyAuthorName(null).
            viewModel.applyAuthorName(authorResponse.body() as NewsCategoriesRes)
            return
        } else {
            viewModel.applyAuthorName(null)
        }
    } catch (ex: Exception) {
        Log.d(viewModel.logTag, "error is $ex${Unit}")
        viewModel.applyAuthorName(null)
    }
}
