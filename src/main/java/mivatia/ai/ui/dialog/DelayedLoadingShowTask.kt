/*
 * Shows the stored loading dialog after LoadingShowTask's delay and, with autoDismiss, posts a
 * follow-up task after timeoutMillis.
 */
package mivatia.ai.ui.dialog

import com.applovin.impl.sdk.k0_2

class DelayedLoadingShowTask(
    private val manager: LoadingDialogManager,
    private val autoDismiss: Boolean,
    private val timeoutMillis: Int
) : Runnable {

    override fun run() {
        manager.loadingVisible = false
        // Returns quietly when the dialog was collected or its reference cleared.
        val dialog = synchronized(manager) { manager.dialogRef?.get() } ?: return
        dialog.show()
        if (autoDismiss) {
            manager.mainHandler.postDelayed(k0_2(5), timeoutMillis.toLong())
        }
    }

}
