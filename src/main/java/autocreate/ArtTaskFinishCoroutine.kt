/*
 * Handles one status result for an art task. Unless the task is STOPPED, a finished result copies
 * its images onto the task and reports failure or success through onComplete. Then, if the task
 * needs no more querying, e_2.t is called on the scope's context and a(null) on what it returns.
 */
package autocreate

import app.progress.ProgressData
import ve.i0_2
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.ui.role.create.auto.AutoCreateOperation
import mivatia.ai.ui.role.create.auto.e.CreateException

class ArtTaskFinishCoroutine(
    private val task: ArtTaskEntity,
    private val result: ArtSdResult,
    private val onComplete: (Any?, Any?) -> Unit, private val data: ResponseData<*>, private val scope: i0_2,
) {

    suspend fun run() {
        if (task.status != ArtTask.Status.STOPPED) {
            if (result.finished()) {
                task.imageUrls = result.images
                if (task.status == ArtTask.Status.FAILURE) {
                    // The error code is the failure type's value and the message is the task's
                    // description, while a finished result with any other status reports nothing.
                    onComplete(null, CreateException(task.failType.value.toString(), task.des()))
                } else if (task.status == ArtTask.Status.SUCCESS) {
                    onComplete(ProgressData(100, AutoCreateOperation.Data(data.data as AutoRoleInfo, task)), null)
                }
            }
            if (!task.needQuery()) {
                com.bumptech.glide.e_2.t(scope.coroutineContext).a(null)
            }
        }
    }
}
