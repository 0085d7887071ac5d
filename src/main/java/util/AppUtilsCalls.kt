package util

import app.chat.message.AnsModel
import mivatia.ai.ui.chat.ChatDetailActivity

/**
 * The `AppUtils.x(...)` call form used by callers, over the top-level helpers in AppUtils.kt
 * (whose file class is AppUtilsKt): each member hands on to the helper of the same purpose.
 */
object AppUtils {

    @JvmStatic
    fun timeSpanName(num: Int): String = util.timeSpanName(num)

    /** Throws ClassCastException when a value is given; only null passes. */
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun logMessage(message: String, arg0: String, tag: String, logLevel: Int) =
        util.logMessage(message, arg0, tag, logLevel)

    /** Puts the text of resId into the reply model; label is the text's source form, unused. */
    @JvmStatic
    fun showStringRes(activity: ChatDetailActivity, resId: Int, label: String, model: AnsModel) =
        util.showStringRes(activity, resId, label, model)

    @JvmStatic
    fun showStringRes(activity: ChatDetailActivity, resId: Int, model: AnsModel) =
        util.showStringRes(activity, resId, "", model)

    @JvmStatic
    fun showString(activity: ChatDetailActivity, resId: Int, label: String, model: AnsModel) =
        util.showStringRes(activity, resId, label, model)

    /** 1 for DEFAULT_APP_CHECK_TOKEN, 2 for UNKNOWN_APP_CHECK_TOKEN; other names throw. */
    @JvmStatic
    fun parseTokenType(name: String?): Int = tokenTypeFromName(name)
}
