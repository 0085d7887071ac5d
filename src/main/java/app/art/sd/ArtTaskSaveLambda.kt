package app.art.sd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.CoroutineLauncher
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

/**
 * Coroutine body that moves the finishing work for entity onto the IO dispatcher.
 * (Written as a suspend function: the merged code's hand-written state machine called the
 * finish step, which calls suspend functions; ArtTaskManager calls it as `invoke()`.)
 */
class ArtTaskSaveLambda(
    val manager: ArtDataSource,
    val entity: ArtTaskEntity,
    val flow: MutableStateFlow<ArtSdResult>,
) {

    suspend operator fun invoke() {
        // The id is captured now so the finish step can stop the query for this task after
        // polling.
        val taskId = entity.id
        val work = ArtTaskFinishLambda(manager, entity, flow, taskId)
        // This suspends until the finish work on IO completes; any failure it raises is rethrown.
        CoroutineLauncher.runIn({ work() }, Dispatchers.IO)
    }
}
