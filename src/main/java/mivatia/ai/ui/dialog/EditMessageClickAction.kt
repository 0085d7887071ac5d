/*
 * Serves three roles for the edit-message dialog, chosen by kind: 0 closes it, 1 submits the
 * edited text, and any other kind reacts to VipData by hiding tv3 for VIP users and showing it
 * otherwise.
 */
package mivatia.ai.ui.dialog

import android.view.View
import app.ads.gate.VipManager
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.ui.vip.VipShopActivity

class EditMessageClickAction(
    private val dialog: EditMessageDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // For kinds 0 and 1 the argument must be a View, and any other type throws
            // ClassCastException.
            0, 1 -> onClick(p1 as View)
            else -> {
                p1 as VipData
                dialog.binding.tv3.visibility = if (p1.isVip) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }


    private fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                if (VipManager.isVip()) {
                    // A null text is submitted as an empty string.
                    val text = dialog.binding.ed.text?.toString() ?: ""
                    dialog.onEdit.invoke(dialog, text)
                } else {
                    // Non-VIP users are sent to the VIP shop under the EDIT_LIMIT scene, and the
                    // dialog is not dismissed.
                    VipShopActivity.openVipShop(Scene.EDIT_LIMIT)
                }
            }
        }
    }
}
