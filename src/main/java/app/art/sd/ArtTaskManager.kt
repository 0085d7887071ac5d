/*
 * Holds one shared art-task state and gives the entry points into it. createTask runs a submit on
 * the IO dispatcher. query gives one status flow per task id and starts a save job the first time
 * that id is seen. withLock runs a block under the shared mutex. resetTask gives a task a fresh
 * local id from a counter that starts at 0.
 */
package app.art.sd

import app.conversation.db.LogUtils
import app.voice.AppScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

object ArtTaskManager {
    /**
     * This reporter has kind 1, so its reportStatus logs nothing.
     */
    val state = ArtDataSource(ArtEventReporter(1))
    private val idCounter = AtomicLong(0L)

    suspend fun createTask(
        entity: ArtTaskEntity,
        reporter: ArtEventReporter,
        whenVip: Boolean
    ) = withContext(Dispatchers.IO) {
        SubmitArtTaskAction(entity, reporter, true, whenVip).invoke()
    }

    fun query(artTaskEntity: ArtTaskEntity): StateFlow<ArtSdResult> {
        val taskId = artTaskEntity.id
        val sdStatus = artTaskEntity.status.toSdStatus()
        val flows = state.flowMap
        // Only the first query for an id stores the entity, creates the flow and launches the job.
        // Later calls reuse the flow already stored for that id.
        val isNew: Boolean = !flows.containsKey(taskId)
        LogUtils.log(state, "onQuery $isNew", 4)
        if (isNew) {
            state.taskMap[taskId] = artTaskEntity
            val flow = MutableStateFlow(
                ArtSdResult(
                    sdStatus,
                    emptyList(),
                    artTaskEntity.createTime,
                    0L,
                    0
                )
            )

            flows[taskId] = flow

            state.jobMap[taskId] = AppScopes.scope.launch {

                ArtTaskSaveLambda(state, artTaskEntity, flow).invoke()
            }
        }
        return flows[taskId]!!
    }

    fun resetTask(task: ArtTaskEntity) {
        task.reset()
        task.id = idCounter.getAndIncrement()
    }

    suspend fun withLock(block: suspend (ArtTaskManager) -> Unit) {
        val mutex = ArtTaskManager.state.mutex
        mutex.lock()
        try {
            block(this@ArtTaskManager)
        } finally {
            mutex.unlock(null)
        }
    }
}
