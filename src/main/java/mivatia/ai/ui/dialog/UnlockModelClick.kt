/*
 * For type 0, the unlock dialog is cancelled. Otherwise, for a VIP result, the dialog is
 * dismissed, and a refresh is queued first if it was not already unlocked.
 */
package mivatia.ai.ui.dialog

import app.chat.reply.AdapterHolder
import app.chat.reply.AdapterRefresher
import mivatia.ai.arch.net.bean.VipData

class UnlockModelClick(private val dialog: UnlockModelDialog, private val type: Int) : Function1<Object, Unit> {
    override fun invoke(o: Object) {
        when (type) {
            0 -> dialog.cancel()
            else -> {
                if ((o as VipData).isVip) {
                    if (!dialog.unlocked) {
                        (dialog.callback as AdapterHolder).run {
                            state.needsRefresh = true
                            recyclerView.post(AdapterRefresher(recyclerView, 2))
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
