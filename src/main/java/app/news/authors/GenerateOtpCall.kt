/*
 * Asks the server to start a password reset for an email, reporting through resetStatus: loading,
 * then success with the body, or an error. Server errors carry the error body as LoginRes;
 * exceptions and no connection carry only a message.
 */
package app.news.authors

import app.data.resource.Resource
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.ResetViewModel
import org.json.JSONObject

suspend fun ResetViewModel.generateOtpCall(
    email: String
) {
    resetStatus.value = Resource.loading(null)

    if (networkHelper.isNetworkConnected()) {
        try {
            val response =
                mainRepository.apiHelper.resetPassword(email)
            if (response.isSuccessful) {
                resetStatus.value = Resource.success(response.body())

            } else {
                // JSONObject rejects a body that is not a JSON object by throwing, which the catch
                // turns into an error with that exception's message.
                val commonRes =
                    JSONObject(response.errorBody()?.string()).toString()
                val res = Gson().fromJson(
                    commonRes,
                    LoginRes::class.java
                )
                resetStatus.value = Resource.error("", res)
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            resetStatus.value = Resource.error(message, null)
        }
    } else {
        resetStatus.value = Resource.error("No Internet connection", null)
    }
}
