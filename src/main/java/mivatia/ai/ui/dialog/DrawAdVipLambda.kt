/*
 * Two callbacks for DrawAdDialog, selected by kind. Kind 0 handles the VIP button, choosing a
 * restore or a purchase flow by whether billing is supported. Any other kind receives VIP data and
 * dismisses the dialog once the user is VIP. Both flows use the dialog's activity and adType.
 */
package mivatia.ai.ui.dialog

import analytics.EventTracker
import permission.ActionCallback
import app.ui.UiUtils
import app.util.MultiRoleHandler
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.ui.vip.VipShopActivity

class DrawAdVipLambda(
    private val dialog: DrawAdDialog,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Billing support is read as a nullable Boolean, so null and false both take the
                // purchase path.
                val observable = VipManager.billingSupported
                val value = observable.value
                if (value == true) {
                    val type = dialog.adType.toString()
                    EventTracker.trackEventChecked("", mapOf("status" to "restore", "role" to type))
                    val activity = dialog.activity
                    // The value is read a second time; if it is still true, a non-VIP user gets
                    // MultiRoleHandler's dialog (built with 25 and ActionCallback kind 2) and a
                    // VIP user gets the success toast.
                    val supported = observable.value
                    if (supported == true) {
                        if (!VipManager.isVip()) {
                            val multiRoleHandler =
                                MultiRoleHandler(25, activity, ActionCallback(activity, 2))
                            multiRoleHandler.showDialog()
                        } else {
                            UiUtils.showToast(R.string.settings_vip_mode_success)
                        }
                    } else {
                        UiUtils.showToast(R.string.settings_vip_mode_success)
                    }
                } else {
                    val type2 = dialog.adType.toString()
                    EventTracker.trackEventChecked("", mapOf("status" to "purchase", "role" to type2))
                    // The purchase path logs the purchase status, then opens VipShopActivity with
                    // the dialog's ad type as the role and the ALERT_AD scene.
                    val scene = Scene.ALERT_AD
                    val role = dialog.adType
                    val activity2 = dialog.activity
                    activity2.startActivity(
                        VipShopActivity.createVipShopIntent(activity2, role, scene),
                    )
                }
            }
            else -> {
                // Any kind other than 0 expects VipData; a non-VIP update leaves the dialog open.
                val isVip = (arg as VipData).isVip
                if (isVip) {
                    dialog.dismiss()
                }
            }
        }
    }
}
