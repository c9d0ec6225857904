/*
 * Generic Gson response envelope with a string code, a message and a nested integer status; any
 * may be absent.
 */
package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CommonRes(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?
) : Serializable {
    data class Data(
        @SerializedName("status")
        val status: Int?
    )
}
