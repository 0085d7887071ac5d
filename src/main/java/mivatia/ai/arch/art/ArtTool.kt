package mivatia.ai.arch.art

import app.art.sd.ArtTaskManager
import mivatia.ai.arch.art.net.ArtSdResult

/** Read-only helpers over the app's art tasks. */
object ArtTool {

    /** The last result of [task]'s query flow, or null when the task is not being queried. */
    @JvmStatic
    fun getStateOfTask(task: ArtTaskEntity): ArtSdResult? =
        ArtTaskManager.state.flowMap[task.id]?.value
}
