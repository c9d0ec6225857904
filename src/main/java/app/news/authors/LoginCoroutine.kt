/*
 * Runs a login request and reports each stage to the view model's loginResult as a Resource. It
 * posts loading first, then one of three outcomes: an error when offline, success with the
 * response body, or an error carrying the parsed error body.
 */
package app.news.authors

import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.LoginViewModel
import app.data.resource.Resource
import org.json.JSONObject

suspend fun LoginCoroutine(viewModel: LoginViewModel, email: String, password: String) {
    viewModel.loginResult.postValue(Resource.loading())
    if (!viewModel.networkHelper.isNetworkAvailable()) {
        viewModel.loginResult.postValue(Resource.error("No Internet connection", null))
        return
    }
    try {
        val response = viewModel.mainRepository.apiHelper.login(email, password)
        if (response.isSuccessful) {
            viewModel.loginResult.postValue(Resource.success(response.body()))
        } else {
            // A non-2xx error body is read as a LoginRes and posted with an empty message, so an
            // observer has to take the text from the LoginRes. If the body isn't JSON, the
            // constructor throws and the catch reports the exception's message instead.
            val jObj = JSONObject(response.errorBody()?.string())
            val commonRes = Gson().fromJson(jObj.toString(), LoginRes::class.java)
            viewModel.loginResult.postValue(Resource.error("", commonRes))
        }
    } catch (e: Exception) {
        viewModel.loginResult.postValue(Resource.error(e.localizedMessage, null))
    }
}
