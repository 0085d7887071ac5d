/*
 * Asks VipManager to recover VIP status. On success the dialog is closed; otherwise the no-network
 * toast is shown.
 */
package app.ads.gate

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyPurchaseCoroutine(@JvmField val dialog: Dialog) {
    suspend fun run() {
        // Runs on the caller's coroutine context before switching threads.
        val responseData = VipManager.recoverVip()
        // UI updates go back to the main thread
        if (responseData.success) {
            withContext(Dispatchers.Main) {
                DismissDialogCoroutine(dialog).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                ToastNoNetworkCoroutine(responseData).run()
            }
        }
    }
}
