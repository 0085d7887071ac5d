/*
 * Holds per-task state for art tasks in concurrent maps keyed by database id: the result flow
 * observers watch, the polling job and the entity. Every result passes through emitResult, which
 * first updates the entity's status and reports success, failure or stop to the event tracker
 * under a mutex, then emits the result to the flow. halt cancels polling and pushes a final result
 * built from the entity's own status, creating a flow for the task if none exists yet.
 */
package app.art.sd

import app.conversation.db.LogUtils
import app.voice.AppScopes as AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the state flows and polling jobs of art tasks and reports their status changes.
 */
class ArtDataSource(event: ArtTaskEventTracker) {
    var event: ArtTaskEvent = event
    val flowMap = ConcurrentHashMap<Long, StateFlow<ArtSdResult>>()
    val jobMap = ConcurrentHashMap<Long, Job>()
    val taskMap = ConcurrentHashMap<Long, ArtTaskEntity>()

    /** The callback of the task submitted last; it also maps server codes to fail types. */
    var eventCallback: ArtEventCallback? = null
    /**
     * Serializes collectStatus, so status updates and event reports from polling and from halt
     * never interleave.
     */
    val mutex = Mutex()
    /**
     * Poll delays read by ArtTaskPollLambda; the shorter one applies only while a ForegroundAware
     * activity is current and resumed.
     */
    val foregroundIntervalMs = 2000L
    val backgroundIntervalMs = 5000L

    internal suspend fun emitResult(
        taskEntity: ArtTaskEntity,
        flow: MutableStateFlow<ArtSdResult>?,
        result: ArtSdResult,
    ) {
        // The status is updated before the emit, so a collector that reads the entity already sees
        // its new status.
        collectStatus(taskEntity, result)
        flow?.emit(result)
    }

    suspend fun collectStatus(taskEntity: ArtTaskEntity, result: ArtSdResult) {
        mutex.withLock {
            LogUtils.log(this, "collect status ${result.status}")
            // A stopped task keeps STOPPED whatever the result says, and only onStop is reported;
            // any status other than SUCCESS or FAILURE updates the entity without an event.
            if (taskEntity.status != ArtTask.Status.STOPPED) {
                taskEntity.status = result.toStatus()
                if (taskEntity.status == ArtTask.Status.SUCCESS) {
                    event.onSuccess(result.duration())
                } else if (taskEntity.status == ArtTask.Status.FAILURE) {
                    event.onFailure(taskEntity.failType, result.duration())
                }
            } else {
                event.onStop(result.duration())
            }
        }
    }

    fun halt(artTaskEntity: ArtTaskEntity) {
        val dbId = artTaskEntity.id
        // Polling is cancelled before the halt result is built, so the job stops at its next
        // suspension point instead of emitting more results.
        stopQuery(dbId)
        val artSdResult = ArtSdResult(
            artTaskEntity.status.toSdStatus(),
            emptyList(),
            artTaskEntity.createTime,
            System.currentTimeMillis(),
            0
        )
        // With no flow yet, the entity is also registered in taskMap, and a new flow starts out
        // holding the halt result.
        val flow = flowMap[dbId] ?: kotlin.run {
            taskMap[dbId] = artTaskEntity
            MutableStateFlow(artSdResult)
        }
        flowMap[dbId] = flow
        LogUtils.log(this, "halt: ")
        (flow as? MutableStateFlow<ArtSdResult>)?.let {
            AppScope.launch {
                emitResult(artTaskEntity, it, artSdResult)
            }
        }
    }

    fun stopQuery(dbId: Long) {
        LogUtils.log(this, "stopQuery: db id: $dbId")
        jobMap[dbId]?.cancel()
        jobMap.remove(dbId)
    }
}
