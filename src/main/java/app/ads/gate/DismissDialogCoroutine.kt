/*
 * Calls RefreshContinuation.dismiss(), closes the held dialog, then refreshes the app state, in
 * that order.
 */
package app.ads.gate

import android.app.Dialog
import app.state.AppState as SuppressOrAsync
import mivatia.ai.ui.dialog.RefreshContinuation

class DismissDialogCoroutine(@JvmField val dialog: Dialog) {
    fun run() {
        RefreshContinuation.dismiss()
        dialog.dismiss()
        SuppressOrAsync.refresh()
    }
}
