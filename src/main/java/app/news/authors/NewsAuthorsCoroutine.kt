package app.news.authors

import `in`.obmeria.obmeria.ui.main.fragment.HomeViewModel

/**
 * Every path ends in exactly one updateAuthorNames call. Null means no network, an unsuccessful
 * response or any thrown exception.
 */
suspend fun NewsAuthorsCoroutine(viewModel: HomeViewModel, requestId: String, requestLanguage: String) {
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.updateAuthorNames(requestLanguage, null, requestId)
        return
    }
    try {
        val response = viewModel.mainRepository.getUser(requestId)
        if (response.isSuccessful) {
            viewModel.updateAuthorNames(requestLanguage, response.body()!!, requestId)
        } else {
            viewModel.updateAuthorNames(requestLanguage, null, requestId)
        }
    } catch (e: Exception) {
        viewModel.updateAuthorNames(requestLanguage, null, requestId)
    }
}
