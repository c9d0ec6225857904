/*
 * Wraps a request's outcome for observers. The three factories fix the status and leave message
 * null, except error, where it carries msg. loading defaults its data to null, so a plain
 * loading() carries nothing.
 */
package app.data.resource

/**
 * The state of one request as observers see it: its status, its data (the body, or on an error
 * the error body that the caller parsed) and a message.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, msg)

        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}

/** Observers switch on the ordinal: SUCCESS is 0, ERROR 1, LOADING 2. */
enum class ResourceStatus { SUCCESS, ERROR, LOADING }
