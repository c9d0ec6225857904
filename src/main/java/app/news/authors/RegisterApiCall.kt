/*
 * Registers an account with an email and password, reporting through results: loading, then
 * success with the response body, or an error holding the server's error body as LoginRes, or only
 * a message when the call throws or the device is offline.
 */
package app.news.authors

import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.RegitrationViewModel
import org.json.JSONObject

suspend fun RegitrationViewModel.registerApiCall(
    email: String, password: String
) {
    results.value = Resource.loading(null)

    if (networkHelper.isNetworkConnected()) {
        try {
            val response =
                mainRepository.apiHelper.register(email, password)
            if (response.isSuccessful) {
                results.value = Resource.success(response.body())

            } else {
                // A body that is not a JSON object makes JSONObject throw, and the catch handles
                // it.
                val commonRes =
                    JSONObject(response.errorBody()?.string()).toString()
                val res = Gson().fromJson(
                    commonRes,
                    LoginRes::class.java
                )
                results.value = Resource.error("", res)
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            results.value = Resource.error(message, null)
        }
    } else {
        results.value = Resource.error("No Internet connection", null)
    }
}
