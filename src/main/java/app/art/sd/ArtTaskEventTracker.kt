package app.art.sd

import app.conversation.db.LogUtils
import appdata.AppData
import mivatia.ai.arch.art.ArtTask

/**
 * [ArtTaskEvent] that logs each outcome and hands success and failure on to
 * [ArtEventCallback.reportStatus] (the fail type's name is the error text).
 */
interface ArtTaskEventTracker : ArtTaskEvent {
    override fun onSuccess(duration: Long) {
        LogUtils.log(this, "art task succeeded in $duration ms")
        if (this is ArtEventCallback) reportStatus("", true)
    }

    override fun onFailure(failType: ArtTask.FailType, duration: Long) {
        LogUtils.log(this, "art task failed ($failType) after $duration ms")
        if (this is ArtEventCallback) reportStatus(failType.name.lowercase(), false)
    }

    override fun onStop(duration: Long) {
        LogUtils.log(this, "art task stopped after $duration ms")
    }

    override fun toFailType(code: Int): ArtTask.FailType = AppData().toFailType(code)
}
