/*
 * Handles failure of the storage upload: it logs the exception under the uploader's tag and
 * resumes the waiting continuation with null instead of an exception.
 */
package app.upload

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class UploadFailureListener(
    private val uploader: UploadManager,
    private val continuation: CancellableContinuation<String?>,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Log.e(uploader.tag, "uploadStorage failure: ${it.localizedMessage}", it)
        continuation.resumeWith(Result.success(null))
    }
}
