package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One hit of the search route: the id of the post it found and its title as plain text.
 */
data class NewsSearchRes(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?
) : Serializable
