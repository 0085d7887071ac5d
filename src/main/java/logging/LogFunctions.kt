package logging

import android.util.Log
import app.conversation.db.LogUtils

/** Logs [message] at debug level under [owner]'s tag (see [LogUtils.log]). */
fun logD(owner: Any?, message: Any?) = LogUtils.log(owner, message, Log.DEBUG)

/** Logs [message] under the receiver's tag (see [LogUtils.log]). */
fun Any?.log(message: Any?, level: Int = Log.DEBUG) = LogUtils.log(this, message, level)
