package util

import app.conversation.db.LogUtils

/** Debug log of the conversion-event senders (what is sent to which analytics backend). */
object AdUtils {

    @JvmStatic
    fun log(message: String) {
        LogUtils.log("AdUtils", message)
    }
}
