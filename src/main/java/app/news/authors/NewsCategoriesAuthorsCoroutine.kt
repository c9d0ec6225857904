/*
 * Fetches an author through mainRepository.getUser and passes the result, with both ids, to
 * applyAuthorName on the view model this function extends. The network check runs first, so no
 * request is made while offline. The function suspends during the request, so it must be called
 * from a coroutine.
 */
package app.news.authors

import android.util.Log
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel

/**
 * Every path ends in applyAuthorName. Being offline, an unsuccessful response or any exception
 * passes null in place of the author data.
 */
suspend fun NewsCategoriesViewModel.NewsCategoriesAuthorsCoroutine(author_id: String, category_id: String) {

            if (networkHelper.isNetworkAvailable()) {

                try {
                    // Anything this request throws is caught below instead of reaching the caller.
                    val response = mainRepository.getUser(author_id)

                    if (response.isSuccessful) {
                        Log.e(TAG, "author is response is ${response.body()}")
                        // A null body fails this cast and lands in the catch, which then passes
                        // null.
                        applyAuthorName(category_id, response.body() as NewsCategoriesRes, author_id)

                    } else applyAuthorName(category_id, null,author_id)

                } catch (e: Exception) {
                    Log.e(TAG, "error is $e")
                    applyAuthorName(category_id, null,author_id)
                }

            } else {
                applyAuthorName(category_id, null,author_id)
            }
}
