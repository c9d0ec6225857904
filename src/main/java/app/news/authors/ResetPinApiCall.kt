/*
 * Sets a new password using a mobile number and otp, reporting through verifyStatus: loading, then
 * success with the body, an error carrying the server's error body as LoginRes, or a message-only
 * error on an exception or with no connection.
 */
package app.news.authors

import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.ResetViewModel
import org.json.JSONObject

suspend fun ResetViewModel.resetPinApiCall(
    mobile: String, otp: String, password: String
) {
    // Loading is set before the connection check, so even the offline case passes through it.
    verifyStatus.value = Resource.loading(null)

    if (networkHelper.isNetworkConnected()) {
        try {
            val response = mainRepository.apiHelper.updatePassword(mobile, otp, password)
            if (response.isSuccessful) {
                verifyStatus.value = Resource.success(response.body())

            } else {
                val commonRes =
                    JSONObject(response.errorBody()?.string()).toString()
                val res = Gson().fromJson(
                    commonRes, LoginRes::class.java
                )
                verifyStatus.value = Resource.error("", res)
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            verifyStatus.value = Resource.error(message, null)
        }
    } else {
        verifyStatus.value = Resource.error("No Internet connection", null)
    }
}
