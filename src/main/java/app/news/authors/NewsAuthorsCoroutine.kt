/*
 * Fetches the user for authorId and passes it to updateAuthorNames for the given section. When
 * offline, on a failed response or on any exception, it still calls updateAuthorNames with null,
 * so each call reports once.
 */
package app.news.authors

import `in`.obmeria.obmeria.ui.main.fragment.HomeViewModel

suspend fun NewsAuthorsCoroutine(viewModel: HomeViewModel, authorId: String, section: String) {
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.updateAuthorNames(section, null, authorId)
        return
    }
    try {
        val response = viewModel.mainRepository.getUser(authorId)
        if (response.isSuccessful) {
            viewModel.updateAuthorNames(section, response.body()!!, authorId)
        } else {
            viewModel.updateAuthorNames(section, null, authorId)
        }
    } catch (e: Exception) {
        viewModel.updateAuthorNames(section, null, authorId)
    }
}
