/*
 * For type 0, any input cancels the dialog; for any other type, the input is cast to VipData and
 * the dialog is dismissed only for a VIP.
 */
package mivatia.ai.ui.dialog

import mivatia.ai.arch.net.bean.VipData

class GetMoreDialogClick(private val dialog: GetMoreDialog, private val type: Int) : Function1<Object, Unit> {
    override fun invoke(o: Object) {
        when (type) {
            0 -> dialog.cancel()
            else -> {
                if ((o as VipData).isVip) {
                    dialog.dismiss()
                }
            }
        }
    }
}
