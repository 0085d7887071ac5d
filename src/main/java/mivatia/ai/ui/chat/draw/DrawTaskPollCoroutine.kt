/*
 * Polls a draw job through DrawApi and pushes each result into resultFlow through
 * DrawQueryManager, which also saves results and ends the session's query. The starting flow value
 * is saved first, then the loop fetches, checks for success, error codes and timeout, publishes
 * progress and waits. Every exit that ends in a result sets task.failType before publishing, and
 * every exit calls stopQuery.
 */
package mivatia.ai.ui.chat.draw

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.conversation.db.LogUtils
import app.chat.message.DrawAnsModel
import mivatia.ai.arch.net.bean.SdResult
import mivatia.ai.arch.net.draw.DrawApi
import mivatia.ai.ui.chat.model.DrawTaskSimpleData

// Polls the draw job every 5 seconds until it finishes, fails, times out or is stopped.
internal class DrawTaskPollCoroutine(
    private val taskHolder: DrawAnsModel,
    private val resultFlow: MutableStateFlow<SdResult>,
    private val taskType: Int,
    private val task: DrawTaskSimpleData,
    private val repository: DrawQueryManager,
    private val sessionId: Long,
) {
    suspend fun run() {
        val initialResult = resultFlow.value
        DrawQueryManager.saveQueryResult(taskHolder, initialResult, taskType)
        // With no job id there is nothing to fetch, so a -1 result is published unless the task
        // was already stopped.
        if (task.jobId.isEmpty()) {
            if (!task.hasStopped()) {
                DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, SdResult(-1, emptyList()))
            }
            DrawQueryManager.stopQuery(sessionId)
            return
        }
        while (!task.hasStopped()) {
            val started = System.currentTimeMillis()
            val result = DrawApi.fetch(task.jobId)
            val latestResult = result.data
            LogUtils.log(repository, "latestResult: ${latestResult?.status}")
            if (result.success) {
                if (latestResult?.finished() == true) {
                    task.failType = -1
                    DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, latestResult)
                    DrawQueryManager.stopQuery(sessionId)
                    return
                }
            } else {
                when (result.code) {
                    -2, -1 -> {
                        // waiting for the next poll
                    }

                    1006 -> {
                        task.failType = 1006
                        DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, SdResult(result.code, emptyList()))
                        DrawQueryManager.stopQuery(sessionId)
                        return
                    }

                    1007 -> {
                        task.failType = 1007
                        DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, SdResult(result.code, emptyList()))
                        DrawQueryManager.stopQuery(sessionId)
                        return
                    }

                    else -> {
                        task.failType = 1008
                        DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, SdResult(result.code, emptyList()))
                        DrawQueryManager.stopQuery(sessionId)
                        return
                    }
                }
            }
            // The timeout is checked after every round, including pending ones; it publishes -1
            // like an empty job id, told apart by fail type 1009.
            if (task.timeout(600000L)) {
                task.failType = 1009
                DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, SdResult(-1, emptyList()))
                DrawQueryManager.stopQuery(sessionId)
                return
            }
            // Unfinished progress is published every round so the flow shows intermediate status.
            // A null payload is skipped.
            latestResult?.let {
                DrawQueryManager.publishResult(taskHolder, taskType, resultFlow, it)
            }
            val elapsed = System.currentTimeMillis() - started
            // The wait makes each round take about five seconds: a fetch taking 1200 ms leaves
            // 3800 ms, and one taking 6000 ms leaves 0.
            val delayTime = 5000 - elapsed
            delay(if (delayTime < 0) 0 else delayTime)
        }
        // Reached only when the task is stopped from outside, so no result is published here.
        DrawQueryManager.stopQuery(sessionId)
    }
}
