package latex

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import java.util.concurrent.Future

/**
 * Loads latex drawables: each one is built off the main thread (DispatchTask kind 19) and posted
 * back through [handler] with the drawable itself as token; [cache] holds the builds in flight.
 */
class LatexPlugin(@JvmField val config: LatexConfig) : AsyncDrawableLoader() {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val cache: MutableMap<AsyncDrawable, Future<*>> = HashMap(3)

    override fun load(drawable: AsyncDrawable) {
        if (!cache.containsKey(drawable)) {
            cache[drawable] = config.executorService.submit(DispatchTask(19, this, drawable))
        }
    }

    override fun cancel(drawable: AsyncDrawable) {
        cache.remove(drawable)?.cancel(true)
        handler.removeCallbacksAndMessages(drawable)
    }

    override fun placeholder(drawable: AsyncDrawable): Drawable? = null
}
