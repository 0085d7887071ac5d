package app.conversation.db

import ad.AmberAdLoader
import android.util.Log
import java.util.Locale

/**
 * The app's logcat logger. The tag is the owner itself when it is a String and otherwise the
 * owner's class name, so `log(this, ...)` tags a line with the calling class; the level is an
 * android.util.Log priority. A Throwable message is written with its stack trace.
 *
 * An instance is also the base of the rewarded-ad listeners (the SDK's reward ad callbacks): every
 * callback is a no-op here and the listeners override the ones they handle. The ad passed is the
 * reward ad the SDK's ad manager factory created ([AmberAdLoader]).
 */
open class LogUtils {

    /** A reward ad request was sent. */
    open fun onAdRequest(ad: AmberAdLoader?) {}

    /** The reward ad loaded and can be shown. */
    open fun onAdLoaded(ad: AmberAdLoader?) {}

    /** The ad failed to load; [error] is the SDK's message. */
    open fun onError(error: String?) {}

    /** The ad's video started playing (the ad is on screen). */
    open fun onVideoStarted(ad: AmberAdLoader?) {}

    /** The ad's video played to its end. */
    open fun onVideoCompleted(ad: AmberAdLoader?) {}

    /** The user earned the reward. */
    open fun onRewarded(ad: AmberAdLoader?) {}

    /** The ad was clicked. */
    open fun onAdClicked(ad: AmberAdLoader?) {}

    /** The ad was closed. */
    open fun onAdClose(ad: AmberAdLoader?) {}

    // ---- the reward ad's events as the SDK's ReportListener adapter (listener.NativeListenerAdapter)
    // reports them: each is logged and handed to the listener callback of the same role ----

    /** The ad loaded. */
    fun reportLoad(ad: AmberAdLoader?) { log(this, "onLoad $ad"); onAdLoaded(ad) }

    /** The ad was shown (impression): the ad is on screen. */
    fun reportShow(ad: AmberAdLoader?) { log(this, "onShow $ad") }

    /** The ad is being displayed (the SDK's display event). */
    fun reportPrepare(ad: AmberAdLoader?) { log(this, "onPrepare $ad") }

    /** The ad's video started playing. */
    fun reportStart(ad: AmberAdLoader?) { log(this, "onStart $ad"); onVideoStarted(ad) }

    /** The ad's video played to its end: the reward is earned when the video has been watched. */
    fun reportFinish(ad: AmberAdLoader?) { log(this, "onFinish $ad"); onVideoCompleted(ad); onRewarded(ad) }

    fun reportClick(ad: AmberAdLoader?) { log(this, "onClick $ad"); onAdClicked(ad) }

    fun reportClose(ad: AmberAdLoader?) { log(this, "onClose $ad"); onAdClose(ad) }

    /** The request or the show failed; [error] is the SDK's message. */
    fun reportError(error: String?) { log(this, "onError $error", Log.ERROR); onError(error) }

    companion object {

        private const val DEFAULT_TAG = "MivaTia"

        @JvmStatic
        @JvmOverloads
        fun log(owner: Any?, message: Any?, level: Int = Log.DEBUG) {
            val text = when (message) {
                is Throwable -> (message.message ?: message.javaClass.name) + '\n' + Log.getStackTraceString(message)
                else -> message.toString()
            }
            Log.println(level, tagOf(owner), text)
        }

        private fun tagOf(owner: Any?): String = when (owner) {
            null -> DEFAULT_TAG
            is String -> owner
            is Class<*> -> owner.simpleName.ifEmpty { owner.name }
            else -> owner.javaClass.simpleName.ifEmpty { owner.javaClass.name }
        }

        @JvmStatic
        @JvmOverloads
        fun l(owner: Any?, message: Any?, level: Int = Log.DEBUG) = log(owner, message, level)

        // ---- debug ----

        @JvmStatic
        fun d(owner: Any?, message: Any?) = log(owner, message, Log.DEBUG)

        @JvmStatic
        fun debug(owner: Any?, message: Any?) = log(owner, message, Log.DEBUG)

        @JvmStatic
        fun m(owner: Any?, message: Any?) = log(owner, message, Log.DEBUG)

        @JvmStatic
        fun logMessage(owner: Any?, message: Any?) = log(owner, message, Log.DEBUG)

        // ---- info ----

        /** Logs that work was cancelled; a cancellation is expected, so it is not an error. */
        @JvmStatic
        fun logCancel(owner: Any?, message: Any?) = log(owner, message, Log.INFO)

        // ---- warnings ----

        @JvmStatic
        fun warn(owner: Any?, message: Any?) = log(owner, message, Log.WARN)

        @JvmStatic
        fun logWarning(owner: Any?, message: Any?) = log(owner, message, Log.WARN)

        // ---- errors: a message or a Throwable ----

        @JvmStatic
        fun e(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun error(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun logError(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun logException(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun reportException(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun handleException(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        @JvmStatic
        fun logWith(owner: Any?, message: Any?) = log(owner, message, Log.ERROR)

        // ---- display ----

        /** A count for display: 999 stays "999", 1234 becomes "1.2K", 2500000 becomes "2.5M". */
        @JvmStatic
        fun formatCount(count: Int): String = when {
            count < 1_000 -> count.toString()
            count < 1_000_000 -> compact(count / 1_000.0) + "K"
            else -> compact(count / 1_000_000.0) + "M"
        }

        /** One decimal, dropped when it is zero: 1.0 gives "1", 1.25 gives "1.2". */
        private fun compact(value: Double): String {
            val tenths = (value * 10).toLong()
            return if (tenths % 10 == 0L) (tenths / 10).toString() else String.format(Locale.US, "%.1f", tenths / 10.0)
        }
    }
}
