package autocreate

import kotlinx.coroutines.flow.FlowCollector
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

/**
 * Collects the status of an avatar art task; once a result is finished its images are stored on
 * [task] and handed to [callback] (an empty list when the task produced none).
 */
class TtsDoneLambda(
    private val task: ArtTaskEntity,
    private val callback: (List<String>) -> Unit,
) : FlowCollector<ArtSdResult> {

    override suspend fun emit(value: ArtSdResult) {
        if (value.finished()) {
            task.imageUrls = value.images
            callback(value.images ?: emptyList())
        }
    }
}
