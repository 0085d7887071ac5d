/*
 * Suspends until UploadManager reports the upload through a continuation-backed callback,
 * returning its result or null.
 */
package app.upload

import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitUploadLambda(private val task: UploadRequest) {

    suspend operator fun invoke(): UploadResult? = suspendCancellableCoroutine { cont ->
        UploadManager(task).startUpload(ContinuationUploadCallback(cont))
    }
}
