/*
 * Applies one status result unless the task is STOPPED. A finished result copies its images onto
 * the task, and onSuccess receives them only for SUCCESS with non-null images. When needQuery() is
 * false, e_2.t is called on the current coroutine context.
 */
package autocreate

import kotlin.coroutines.coroutineContext
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult

class TaskUpdateCoroutine(private val task: ArtTaskEntity, private val result: ArtSdResult, private val onSuccess: (Any?) -> Unit) {

    suspend fun run() {
        if (task.status != ArtTask.Status.STOPPED) {
            if (result.finished()) {
                task.imageUrls = result.images
                if (task.status == ArtTask.Status.SUCCESS && result.images != null) {
                    onSuccess(result.images)
                }
            }

            if (!task.needQuery()) {
                com.bumptech.glide.e_2.t(coroutineContext).a(null)
            }
        }
    }
}
