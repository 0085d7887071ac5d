/*
 * Receives upload outcomes for an avatar generation task. On success, it runs the task-saving step
 * in the fragment's lifecycle scope. On a real error, it marks the entity as a client upload
 * failure and completes the fragment with code 4. Because the success work is tied to the
 * fragment's lifecycle scope, it is cancelled if the fragment is destroyed first.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.lifecycleScope
import com.renrafen.storage.upload.ErrorType
import kotlinx.coroutines.launch
import logging.log
import app.upload.UploadCallback as UploadListener
import app.upload.UploadResult
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.ui.role.create.step.ImageRes

class UploadCallback(
    private val fragment: CreateAvatarGenerateFragment,
    private val res: ImageRes,
    private val parameter: DrawParameter,
    private val entity: ArtTaskEntity
) : UploadListener {
    override fun onSuccess(model: UploadResult) {
        fragment.lifecycleScope.launch {
            SaveTaskCoroutine(
                res,
                model,
                parameter,
                entity,
                fragment
            ).run()
        }
    }

    override fun onError(errorType: ErrorType) {
        // ErrorType.Normal is not treated as a failure, so the entity and fragment are left
        // untouched.
        if (errorType != ErrorType.Normal) {
            log("upload failed $errorType", 4)
            // The fail type is set before complete, so completion sees the entity already marked
            // failed.
            entity.failType = ArtTask.FailType.CLIENT_UPLOAD_ERROR
            fragment.complete(4)
        }
    }

    override fun onCancel() {
    }
}
