/*
 * Copies the finished result's images into the task entity and refreshes the fragment with the
 * entity and result. Once the entity no longer needs querying, it cancels the job of the given
 * scope.
 */
package mivatia.ai.ui.role.create.ui

import kotlinx.coroutines.job
import ve.CoroutineScope
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

class ArtResultUpdater(
    private val result: ArtSdResult,
    private val entity: ArtTaskEntity,
    private val fragment: CreateAvatarGenerateFragment,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        if (result.finished()) {
            entity.imageUrls = result.images
        }
        fragment.updateView(entity, result)
        // Cancelling the scope's job also cancels the coroutine running this method if it runs in
        // that scope, so nothing after this line runs.
        if (!entity.needQuery()){
            scope.coroutineContext.job.cancel(null)
        }
    }
}
