package app.conversation.db

import android.util.Log

/** Logs [message] under this object's tag at [level] (see [LogUtils.log]). */
fun Any.logd(message: Any?, level: Int = Log.DEBUG) = LogUtils.log(this, message, level)
