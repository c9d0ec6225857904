/*
 * Gson login response: success flag, id and message at the top level, plus nested data with an
 * error code, JWT and message.
 */
package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoginRes(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("message")
    val message: String?
) : Serializable {
    /**
     * All fields are nullable, so a missing JWT reads as null.
     */
    data class Data(
        @SerializedName("errorCode")
        val errorCode: Int?,
        @SerializedName("jwt")
        val jwt: String?,
        @SerializedName("message")
        val message: String?
    )
}
