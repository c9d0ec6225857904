/*
 * Holds one item decoded by Gson from JSON, with each property bound to its JSON key through
 * @SerializedName, so a property can be renamed freely but changing an annotation string breaks
 * the mapping. Every field is nullable, so a key missing from the payload decodes to null. Every
 * class here implements Serializable, so a whole decoded object can be written out with Java
 * serialization, which requires every nested object to be Serializable as well.
 */
package `in`.obmeria.obmeria.data.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The last four properties are var, so they can be reassigned after decoding. The "x-wp-total" key
 * has a hyphen, which a Kotlin identifier cannot contain, so its property is named x_wp_total.
 */
data class NewsCategoriesRes(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("date_gmt")
    val date_gmt: String?,
    @SerializedName("guid")
    val guid: Guid?,
    @SerializedName("modified")
    val modified: String?,
    @SerializedName("modified_gmt")
    val modified_gmt: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: Title?,
    @SerializedName("content")
    val content: Content?,
    @SerializedName("excerpt")
    val excerpt: Excerpt?,
    @SerializedName("author")
    val author: Int?,
    @SerializedName("featured_media")
    val featured_media: Long?,
    @SerializedName("comment_status")
    val comment_status: String?,
    @SerializedName("ping_status")
    val ping_status: String?,
    @SerializedName("sticky")
    val sticky: Boolean?,
    @SerializedName("template")
    val template: String?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("categories")
    val categories: List<Int>?,
    @SerializedName("tags")
    val tags: List<Int>?,
    @SerializedName("_links")
    val _links: Links?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("source_url")
    var source_url: String?,
    @SerializedName("x-wp-total")
    var x_wp_total: String?,
    @SerializedName("parent")
    var parent: String?,
    @SerializedName("author_name")
    var author_name: String?,
) : Serializable {
    // Each nested wrapper takes the inner "rendered" value of a JSON object rather than a plain
    // string.
    data class Guid(
        @SerializedName("rendered")
        val rendered: String?
    ) : Serializable

    data class Title(
        @SerializedName("rendered")
        val rendered: String?
    ) : Serializable

    // The property name protected is in backticks because it is a Kotlin modifier keyword.
    data class Content(
        @SerializedName("rendered")
        val rendered: String?,
        @SerializedName("protected")
        val `protected`: Boolean?
    ) : Serializable

    data class Excerpt(
        @SerializedName("rendered")
        val rendered: String?,
        @SerializedName("protected")
        val `protected`: Boolean?
    ) : Serializable

    // The "wp:" keys contain a colon, which an identifier cannot hold, so they map to underscore
    // names here.
    data class Links(
        @SerializedName("wp:featuredmedia")
        val wp_featuredmedia: List<Media>?,
        @SerializedName("wp:attachment")
        val wp_attachment: List<Attachement>?,
        @SerializedName("self")
        val self: List<Self>,
        @SerializedName("collection")
        val collection: List<Collection>

    ) : Serializable {
        /**
         * Media, Attachement, Self and Collection have the same shape, but each is a separate type
         * for its own link list.
         */
        data class Media(
            @SerializedName("href")
            val href: String?
        ) : Serializable

        data class Attachement(
            @SerializedName("href")
            val href: String?
        ) : Serializable

        data class Self(
            @SerializedName("href")
            val href: String?
        ) : Serializable

        data class Collection(
            @SerializedName("href")
            val href: String?
        ) : Serializable
    }
}
