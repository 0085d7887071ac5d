package app.art.sd

import mivatia.ai.arch.art.ArtTask

/** Outcome events of one art task, as [ArtDataSource] reports them; durations in milliseconds. */
interface ArtTaskEvent {
    fun onSuccess(duration: Long)
    fun onFailure(failType: ArtTask.FailType, duration: Long)
    fun onStop(duration: Long)

    /** Maps a server error code to the task's fail type. */
    fun toFailType(code: Int): ArtTask.FailType
}
