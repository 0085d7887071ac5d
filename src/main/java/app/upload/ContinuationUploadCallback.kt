/*
 * Turns UploadCallback events into resumptions of a cancellable continuation, and resumes it only
 * while it is still active: success with the result, errors with null.
 */
package app.upload

import com.renrafen.storage.upload.ErrorType
import kotlinx.coroutines.CancellableContinuation

class ContinuationUploadCallback(
    private val function: CancellableContinuation<UploadResult?>
) : UploadCallback {

    override fun onSuccess(model: UploadResult) {
        if (function.isActive) {
            function.resumeWith(Result.success(model))
        }
    }

    override fun onError(errorType: ErrorType) {
        // ErrorType.Normal returns early, so this call leaves the continuation unresumed.
        if (errorType == ErrorType.Normal) return
        if (function.isActive) {
            function.resumeWith(Result.success(null))
        }
    }

    override fun onCancel() {}
}
