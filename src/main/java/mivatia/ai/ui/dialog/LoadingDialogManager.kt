/*
 * Shared main-thread state for the loading dialog: show and dismiss work is posted to mainHandler,
 * the current dialog is held weakly in dialogRef, and loadingVisible marks an older dialog that is
 * waiting to be dismissed.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.w_2
import java.lang.ref.WeakReference

object LoadingDialogManager {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var loadingVisible: Boolean = false

    @JvmField
    var dialogRef: WeakReference<LoadingDialog?>? = null

    fun dismissLoadingLater() {
        mainHandler.post(w_2(this, 19))
    }

    /**
     * This only posts the work; LoadingShowTask carries it out on the main thread.
     */
    fun show(context: Context, autoDismiss: Boolean = true, timeoutMillis: Int = 60000) {
        mainHandler.post(
            LoadingShowTask(
                context, autoDismiss, timeoutMillis
            )
        )
    }
}
