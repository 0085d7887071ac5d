/*
 * Reports the error type held in a shared ref to the callback, except when the cause is a
 * cancellation.
 */
package app.upload

import com.renrafen.storage.upload.ErrorType
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class ErrorReportHandler(
    private val callback: UploadCallback,
    private val errorRef: Ref.ObjectRef<ErrorType>,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // A null throwable also passes this check, so it reports the current error type too.
        if (throwable !is CancellationException) {
            val errorType = errorRef.element
            callback.onError(errorType)
        }
    }
}
