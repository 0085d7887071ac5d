package app.util

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

/**
 * Base of the answer handlers (see mivatia.ai.ui.home.AnswerHandler): the reply text, a content
 * replacement, an error and the end state of one answer each arrive through an open method that
 * does nothing by default.
 *
 * The companion holds the navigation-bar helpers used by the gallery views.
 */
abstract class ChatCallback {

    /** The reply text arrived (null when there is none). */
    open suspend fun onTextReceived(str: String?) {}

    /** The server replaced the reply: [str] the original text, [str2] the text to show, [j] its offset. */
    open suspend fun handleContent(str: String, str2: String, j: Long) {}

    /** The answer failed with [exc]; [i] is the error code. */
    open suspend fun onError(exc: Exception?, i: Int) {}

    /** The answer ended: 0 finished, 1 failed, 2 stopped. */
    open suspend fun onEnd(i: Int) {}

    companion object {

        /** Height of the system navigation bar in pixels, 0 when the system declares none. */
        @JvmStatic
        fun getNavigationBarHeight(context: Context?): Int {
            val resources = (context ?: return 0).resources
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

        /**
         * The system navigation mode (Settings.Secure "navigation_mode"): 0 three buttons,
         * 1 two buttons, 2 gestures; 0 when unknown.
         */
        @JvmStatic
        fun getNavigationMode(context: Context?): Int {
            val resolver = (context ?: return 0).contentResolver
            return try {
                Settings.Secure.getInt(resolver, "navigation_mode", 0)
            } catch (e: Exception) {
                0
            }
        }

        /** Sets the laid-out width and height of [view] in pixels. */
        @JvmStatic
        fun setViewSize(view: View, width: Int, height: Int) {
            val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }
}
