package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import context.VipNavigator as AppHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.conversation.db.LogUtils
import app.voice.AppScopes
import chat.storage.ConvDao
import mivatia.ai.arch.net.bean.SdResult
import mivatia.ai.ui.chat.model.DrawTaskSimpleData
import java.util.concurrent.ConcurrentHashMap

object DrawQueryManager {

    /**
     * Keyed by model id. One flow and one job per id; repeat queries for the same id return the
     * existing flow without starting another job.
     */
    private val queryFlows = ConcurrentHashMap<Long, MutableStateFlow<SdResult>>()
    private val queryJobs = ConcurrentHashMap<Long, Job>()
    val pendingModels = ConcurrentHashMap<Long, DrawAnsModel>()
    val queryMutex = Mutex()

    /** Ids of tasks the user stopped; a retry takes its id out again before resubmitting. */
    val stoppedIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Marks the task as stopped by the user and ends its polling. */
    fun cancelTask(convId: Long) {
        stoppedIds.add(convId)
        stopQuery(convId)
    }

    /** Resumes polling a task found still running at start (restoreDrawTasks). */
    fun resumeQuery(drawAnsModel: DrawAnsModel, index: Int) {
        query(drawAnsModel, index)
    }

    /**
     * A submission that got no job id: logs the failed image reply with the task's fail type and
     * stores the task, under the shared lock like saveQueryResult.
     */
    suspend fun onTaskFailed(model: DrawAnsModel, index: Int) {
        queryMutex.withLock {
            val drawTask = model.drawTask
            AppHelper.logMessageReceived(index, "api_image", "FALSE", drawTask.failTypeStr())
            model.contentLoaded = true
            ConvDao.getInstance().updateContent(model.data, drawTask.jsonString())
        }
    }

    fun query(drawAnsModel: DrawAnsModel, index: Int): StateFlow<SdResult> {
        val key = drawAnsModel.id
        // An id of 0 is only logged; the query still runs under key 0.
        if (key == 0L) {
            IllegalArgumentException()
            LogUtils.handleException(this, "onQuery")
        }
        // Initial flow status derived from the model state; any unlisted state gives -1.
        val status = when (drawAnsModel.state) {
            0 -> 2
            2 -> 0
            4 -> 1
            else -> -1
        }
        // A waiting answer with no poll running (a redraw of an ended task) gets a new flow too;
        // the ended task's flow would only repeat its old result.
        val isNew = !queryFlows.containsKey(key) || (!queryJobs.containsKey(key) && drawAnsModel.state == 2)
        LogUtils.log(this, "onQuery $isNew", 4)
        if (isNew) {
            pendingModels[key] = drawAnsModel
            val flow = MutableStateFlow(SdResult(status, emptyList()))
            queryFlows[key] = flow
            queryJobs[key] = AppScopes.launch {
                saveDrawTask(drawAnsModel, index, flow)
            }
        }
        return queryFlows[key]!!
    }

    /** The job query starts for one draw answer (saveDrawTask): polls its [task] into [flow] under the answer's [id]. */
    suspend fun saveTask(model: DrawAnsModel, flow: MutableStateFlow<SdResult>, index: Int, task: DrawTaskSimpleData, id: Long) {
        DrawTaskPollCoroutine(model, flow, index, task, this, id).run()
    }

    // Stores the result for the model, then publishes it to the query flow
    suspend fun publishResult(
        model: DrawAnsModel,
        index: Int,
        flow: MutableStateFlow<SdResult>,
        result: SdResult
    ) {
        // Persisted before emitting, so collectors see a result already stored.
        saveQueryResult(model, result, index)
        flow.emit(result)
    }

    // Applies the query result to the model and persists its content under the shared lock
    suspend fun saveQueryResult(model: DrawAnsModel, result: SdResult, index: Int) {
        // Shares queryMutex with SaveDrawTaskCoroutine so the two content writes never interleave.
        queryMutex.withLock {
            LogUtils.log(this, "collect status ${result.status}", 4)
            // A failType of 2 leaves the model and stored content untouched.
            if (model.drawTask.failType == 2) {
                return@withLock
            }
            model.updateState(result.toState())
            val image = result.images.firstOrNull() ?: ""
            val state = model.state
            val drawTask = model.drawTask
            // A finished task without an image counts as failed
            if (state == 0 && image.isEmpty()) {
                drawTask.failType = 3
                model.updateState(1)
            }
            // Runs after the empty-image check, so an imageless finish is logged as a failure.
            if (model.state == 0) {
                AppHelper.logMessageReceived(index, "api_image", "TRUE", "0")
            } else if (model.state == 1) {
                AppHelper.logMessageReceived(
                    index,
                    "api_image",
                    "FALSE",
                    drawTask.failTypeStr()
                )
            }
            model.contentLoaded = true
            ConvDao.getInstance().updateContent(model.data, drawTask.jsonString(image))
        }
    }

    // Stop any pending query for the given conversation id
    fun stopQuery(convId: Long) {
        LogUtils.log(this, "stopQuery: db id: $convId", 4)
        // The flow stays in queryFlows, so a later query for this id returns it without
        // relaunching.
        val runningJob = queryJobs[convId]
        if (runningJob != null) {
            runningJob.cancel()
        }
        queryJobs.remove(convId)
        pendingModels.remove(convId)
    }
}
