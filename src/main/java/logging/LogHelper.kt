package logging

import app.conversation.db.LogUtils

/** Log calls whose message is built from parts (see [LogUtils.log]). */
object LogHelper {
    /** Logs [prefix] followed by [value] under [tag] at [level] (an android.util.Log priority). */
    @JvmStatic
    fun logConcat(prefix: String, value: Any?, tag: String, level: Int) {
        LogUtils.log(tag, prefix + value, level)
    }
}
