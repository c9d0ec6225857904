/*
 * Gson login request body: username and pin, plus device ID and app version, all nullable.
 */
package `in`.obmeria.obmeria.data.model.request

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("username")
    val username: String?,
    @SerializedName("pin")
    val pin: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("appVersion")
    val appVersion: String?
)
