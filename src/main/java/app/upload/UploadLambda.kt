/*
 * Uploads one file to Firebase Storage: checks the source, processes it, puts the result under the
 * access key and subPath, then waits for the task's listeners. Failures are recorded in the shared
 * errorRef rather than thrown, and success goes to callback.onSuccess.
 */
package app.upload

import android.net.Uri
import com.renrafen.storage.upload.ErrorType
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class UploadLambda(
    private val callback: UploadCallback,
    private val sourceFile: File?,
    private val errorRef: Ref.ObjectRef<ErrorType>,
    private val processor: FileProcessor,
    private val uploader: UploadManager,
    private val subPath: String,
    private val uid: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val src = sourceFile
        // A null source ends here with FILE_ERROR, and this method makes no callback call.
        if (src == null) {
            errorRef.element = ErrorType.FILE_ERROR
            return
        }

        val processed = processor.process(src)
        // A null result or a missing file counts as a processing failure.
        if (processed?.exists() != true) {
            errorRef.element = ErrorType.PROCESS_ERROR
            return
        }

        val fileUri = processed.let { Uri.fromFile(it) }
        val baseUrl = ApiUrls.baseUrl
        // With subPath avatars and a processed file a.jpg, the path ends in /avatars/a.jpg after
        // the access key segment.
        val storagePath = "/${ApiUrls.accessKey}/${subPath}/${fileUri.lastPathSegment}"
        val fileName = fileUri.lastPathSegment
        val storage = ApiUrls.scheduler.value as StorageReference
        val riversRef = storage.child(storagePath)
        val putFileTask = riversRef.putFile(fileUri)

        val downloadUrl = suspendCancellableCoroutine<String?> { cont ->
            putFileTask.addOnFailureListener(UploadFailureListener(uploader, cont))
            putFileTask.addOnSuccessListener(SuccessListener(CallbackLambda(0, cont, riversRef)))
            // Cancelling the wait hands the cause to an ActionLambda over the upload task, then
            // notifies callback.onCancel.
            cont.invokeOnCancellation {
                ActionLambda(putFileTask, 2).invoke(it)
                callback.onCancel()
            }
        }

        if (downloadUrl != null) {
            callback.onSuccess(
                UploadResult(
                    uid = uid,
                    storagePath = downloadUrl,
                    originFile = src,
                    finalFile = processed,
                    errorType = errorRef.element
                )
            )
        } else {
            // A null URL, as the failure listener delivers, is recorded as UPLOAD_ERROR.
            errorRef.element = ErrorType.UPLOAD_ERROR
        }
    }
}
