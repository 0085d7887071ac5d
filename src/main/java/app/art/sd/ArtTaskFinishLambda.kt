package app.art.sd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.CoroutineLauncher
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

/**
 * Finishing work for one task: collects the status of the flow's current value, then polls on IO
 * until the task ends, then stops the query for taskId.
 * (The merged code held this as a hand-written coroutine state machine, label 0 collecting status,
 * 1 resuming after that, 2 resuming after polling; Kotlin cannot call the suspend collectStatus
 * from such a body, so the same steps are written as a suspend function.)
 */
class ArtTaskFinishLambda(
    val manager: ArtDataSource,
    val entity: ArtTaskEntity,
    val flow: MutableStateFlow<ArtSdResult>,
    val taskId: Long,
) {

    suspend operator fun invoke() {
        // The flow's current value at start is what gets passed to collectStatus.
        val sdResult = flow.value
        manager.collectStatus(entity, sdResult)
        // Polling runs only after collectStatus has returned. Either way, stopQuery follows it.
        val work = ArtTaskPollLambda(manager, entity, flow)
        CoroutineLauncher.runIn({ work.run() }, Dispatchers.IO)
        // Polling has finished, so the query for taskId is stopped before completing.
        manager.stopQuery(taskId)
    }
}
