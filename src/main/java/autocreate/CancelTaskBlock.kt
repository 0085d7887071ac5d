package autocreate

import app.art.sd.StopArtTaskAction
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.art.ArtTaskEntity
import kotlin.coroutines.Continuation

/**
 * Stops the auto-create run's art [task] (locally, then on the server if it got a server id), as a
 * block launched in the app scope so it finishes after the creating dialog is gone.
 */
class CancelTaskBlock(
    private val task: ArtTaskEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StopArtTaskAction(task).invoke()
    }
}
