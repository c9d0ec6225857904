/*
 * Builds Handlers for a Looper, preferring asynchronous ones, whose messages are not held by the
 * looper's sync barriers. On API 28+ it calls Handler.createAsync by reflection. Below that it
 * tries the hidden three-argument constructor, then falls back to a plain Handler. At class load
 * it wraps an async main-looper Handler as a coroutine dispatcher.
 */
package h.a.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates [Handler]s, asynchronous ones where the platform allows it.
 */
object MainHandler {

    @JvmField
    val mainDispatcher: HandlerDispatcher?

    init {
        // Dispatcher on the main looper; null when it cannot be created.
        mainDispatcher = runCatching {
            // Any failure is caught and leaves the dispatcher null, so callers must check it.
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        if (isAsync) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            try {
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(looper, null, true)

            } catch (e: NoSuchMethodException) {
                // Fallback to synchronous constructor.
            }
        }
        // Reached when isAsync is false or the async constructor does not exist.
        return Handler(looper)
    }

}
