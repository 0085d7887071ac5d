/*
 * Stops an art task. It ends the task's query, then marks it STOPPED with the default fail type
 * under the shared mutex and halts it. If the task has a server job id, it also sends a stop
 * request for that job.
 */
package app.art.sd

import imageurls.ImageUrlHolder
import kotlinx.coroutines.sync.withLock
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity

class StopArtTaskAction(private val entity: ArtTaskEntity) {
    suspend fun invoke() {
        ArtTaskManager.state.stopQuery(entity.id)
        ArtTaskManager.state.mutex.withLock {
            entity.failType = ArtTask.FailType.DEFAULT
            entity.status = ArtTask.Status.STOPPED
        }
        ArtTaskManager.state.halt(entity)

        val jobId = entity.serverId
        if (jobId.isNullOrEmpty()) {
            return
        }

        ImageUrlHolder.instance.getRoleImageStopRequest(jobId)
    }
}
