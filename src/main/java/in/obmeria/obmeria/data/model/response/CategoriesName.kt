/*
 * Gson category model holding a name and its parent's name, both nullable.
 */
package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CategoriesName(
    @SerializedName("parent")
    var parent: String?,
    @SerializedName("name")
    var name: String?
) : Serializable
