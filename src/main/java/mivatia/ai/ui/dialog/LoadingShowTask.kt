/*
 * Replaces the loading dialog on the main thread: it clears pending handler work, schedules
 * dismissal of a dialog still showing, stores a new dialog weakly and posts a
 * DelayedLoadingShowTask 500 ms later.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class LoadingShowTask(
    private val context: Context,
    private val autoDismiss: Boolean,
    private val timeoutMillis: Int
) : Runnable {

    private val manager = LoadingDialogManager

    override fun run() {
        // A null token removes every pending callback, so an earlier delayed show or timeout task
        // never fires.
        manager.mainHandler.removeCallbacksAndMessages(null)

        // Each time the host resumes, a dialog left visible is dismissed
        (context as? LifecycleOwner)?.lifecycleScope?.launch { LoadingObserverCoroutine(context) }
        manager.dialogRef?.get()?.let {
            if (it.isShowing) {
                manager.loadingVisible = true
                manager.dismissLoadingLater()
            }
        }
        val dialog = LoadingDialog(context).apply {
            // Clears the reference only if it still points at this dialog, so a newer dialog's
            // reference survives.
            detachCallback = { if (manager.dialogRef?.get() === this@apply) manager.dialogRef?.clear() }
        }
        synchronized(manager) {
            manager.dialogRef = WeakReference(dialog)
        }
        manager.mainHandler.postDelayed(
            DelayedLoadingShowTask(manager, autoDismiss, timeoutMillis),
            500L
        )
    }

}
