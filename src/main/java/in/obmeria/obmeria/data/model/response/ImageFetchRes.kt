/*
 * Describes the JSON of a fetched media item as nested data classes that Gson fills by matching
 * each property to the key in its b annotation, where b is an alias for SerializedName. The
 * top-level record holds its text fields wrapped in objects with one rendered string. It also
 * holds media details with the file's dimensions and a set of named size variants. Every class
 * implements Serializable, so a whole parsed tree can be serialized together.
 */
package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Every property except media_type is declared nullable, so callers must handle null for any of
 * them.
 */
data class ImageFetchRes(
    @b("id")          val id: String?,

    @b("date")        val date: String?,
    @b("date_gmt")    val date_gmt: String?,
    @b("guid")        val guid: Guid?,
    @b("modified")    val modified: String?,
    @b("modified_gmt")val modified_gmt: String?,
    @b("slug")        val slug: String?,
    @b("status")      val status: String?,
    @b("type")        val type: String?,
    @b("link")        val link: String?,
    @b("title")       val title: Title?,
    @b("description") val description: Description?,
    @b("author") val author: Int?,
    @b("featured_media") val featured_media: Long?,
    @b("comment_status") val comment_status: String?,
    @b("ping_status") val ping_status: String?,
    @b("template") val template: String?,
    @b("format") val format: String?,
    @b("categories") val categories: List<Int>?,
    @b("media_type") val media_type: String,
    @b("mime_type") val mime_type: String?,
    @b("media_details") val media_details: MediaDetails?
)
    : Serializable {

    /**
     * Guid, Title and Description share one shape: a single string under the key rendered.
     */
    data class Guid(
        @b("rendered") val rendered: String?,
    )
        : Serializable

    data class Title(
        @b("rendered") val rendered: String?,
    )
        : Serializable

    data class Description(
        @b("rendered") val rendered: String?,
    )
        : Serializable

    /**
     * Width and height here are Long, while each size variant keeps them as String, so comparing
     * them needs a conversion.
     */
    data class MediaDetails(
        @b("width") val width: Long?,
        @b("height") val height: Long?,
        @b("file") val file: String?,
        @b("sizes") val sizes: Size?
    )
        : Serializable {
        /**
         * Hyphenated keys such as digiqole-small reach their underscore property names only
         * through the annotation. The full key reuses the Thumbnail type, so both parse the same
         * five fields. Size keys not listed here are skipped during parsing.
         */
        data class Size(
            @b("thumbnail") val thumbnail: Thumbnail?,

            @b("medium_large") val medium_large: MediumLarge?,
            @b("digiqole-small") val digiqole_small: DigiqoleSmall?,
            @b("digiqole-medium") val digiqole_medium: DigiqoleMedium?,
            @b("full") val full: Thumbnail?,

            )
            : Serializable {
            /**
             * Holds one rendered size of the image: its file name, mime type, source URL, and
             * width and height kept as strings.
             */
            data class Thumbnail(
                  @b("file") val file: String?,
                  @b("mime_type") val mime_type: String?,
                  @b("source_url") val source_url: String?,
                  @b("width") val width: String?,
                  @b("height") val height: String?,
              )
                  : Serializable
            /**
             * MediumLarge, DigiqoleMedium and DigiqoleSmall repeat the Thumbnail shape as separate
             * types, so a change to these fields must be made in each class.
             */
            data class MediumLarge(
                @b("file") val file: String?,
                @b("mime_type") val mime_type: String?,
                @b("source_url") val source_url: String?,
                @b("width") val width: String?,
                @b("height") val height: String?,
            )
                : Serializable
            data class DigiqoleMedium(
                @b("file") val file: String?,
                @b("mime_type") val mime_type: String?,
                @b("source_url") val source_url: String?,
                @b("width") val width: String?,
                @b("height") val height: String?,
            )
                : Serializable
            data class DigiqoleSmall(
                @b("file") val file: String?,
                @b("mime_type") val mime_type: String?,
                @b("source_url") val source_url: String?,
                @b("width") val width: String?,
                @b("height") val height: String?,
            )
                : Serializable
        }
    }


}
