package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.StringRes

/**
 * Context checks and toasts used by screens and helpers. The context lookups return the given
 * context when it can still show UI (an activity that is neither finishing nor destroyed, or a
 * non-activity context), and null otherwise, so callers fall back to the application context.
 * The screens use several names for that lookup; they all behave the same.
 */
object ContextUtils {

    @JvmStatic
    fun aliveContext(context: Context?): Context? {
        if (context == null) return null
        var c: Context = context
        while (c !is Activity && c is ContextWrapper) {
            c = c.baseContext ?: return context
        }
        return if (c is Activity && (c.isFinishing || c.isDestroyed)) null else context
    }

    @JvmStatic
    fun activityContext(context: Context?): Context? = aliveContext(context)

    @JvmStatic
    fun contextOf(context: Context?): Context? = aliveContext(context)

    @JvmStatic
    fun validContext(context: Context?): Context? = aliveContext(context)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = app.ui.showToast(resId)

    @JvmStatic
    fun showToastMessage(message: CharSequence) = app.ui.showToastMessage(message)

    /** The string resource [resId] formatted with [formatArgs]. */
    @JvmStatic
    fun formatString(@StringRes resId: Int, vararg formatArgs: Any): String =
        app.ui.getFormattedString(resId, *formatArgs)
}
