/*
 * Builds Handlers that post asynchronous messages, which Android sync barriers do not hold back,
 * and keeps one such Handler for the main looper. On API 28 and later, createHandler calls the
 * platform factory. Below that, it calls a three-argument constructor by reflection and falls back
 * to a plain Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method

object MainThreadHandler {

    /**
     * Any exception thrown while building the wrapper is swallowed, which leaves this field null.
     */
    private val mainHandler: HandlerWrapper? =
        runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous [Handler] for the given looper.
     */
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val method: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        return try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            // The true argument marks the Handler as async. Only NoSuchMethodException is caught
            // here, so other reflection errors reach the caller.
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // This fallback Handler posts ordinary, synchronous messages.
            Handler(looper)
        }
    }
}
