/*
 * Handles UsageRemainDialog events by kind: kind 0 is the upgrade button, kind 1 closes the
 * dialog, and any other kind receives VipData and closes the dialog once it reports VIP. The
 * upgrade path logs usage_alert_pro_click with the remaining-usage text and the role, then either
 * offers a restore flow or opens the VIP shop.
 */
package mivatia.ai.ui.dialog

import android.view.View
import analytics.EventTracker
import app.ads.gate.VipManager
import permission.ActionCallback
import app.ui.UiUtils
import app.util.MultiRoleHandler
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.ui.vip.VipShopActivity

class UsageRemainClickAction(
    private val dialog: UsageRemainDialog,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> onClick(p1 as View)
            else -> if ((p1 as VipData).isVip) {
                dialog.dismiss()
            }
        }
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                val remainText = dialog.remainText
                val status = VipManager.billingSupported
                // Only a value of true takes the restore branch; false or null falls through to
                // the purchase branch.
                if (status.value == true) {
                    EventTracker.trackEventChecked(
                        "usage_alert_pro_click",
                        mapOf(
                            "freeusage" to remainText,
                            "status" to "restore",
                            "role" to dialog.role.toString()
                        )
                    )

                    val activity = dialog.activity
                    if (status.value == true) {
                        // Users without VIP get a MultiRoleHandler dialog, while VIP users get a
                        // toast instead.
                        if (!VipManager.isVip()) {
                            val multiRoleHandler = MultiRoleHandler(
                                25,
                                activity,
                                ActionCallback(activity, 2)
                            )
                            multiRoleHandler.showDialog()
                        } else {
                            UiUtils.showToast(R.string.sub_resource_added)
                        }
                    } else {
                        UiUtils.showToast(R.string.sub_resource_added)
                    }
                } else {
                    val role = dialog.role
                    EventTracker.trackEventChecked(
                        "usage_alert_pro_click",
                        mapOf(
                            "freeusage" to remainText,
                            "status" to "purchase",
                            "role" to role.toString()
                        )
                    )
                    val activity = dialog.activity
                    // The shop is opened with the dialog's role and the ALERT_USAGE scene.
                    val intent = VipShopActivity.Companion.createVipShopIntent(
                        activity,
                        role,
                        Scene.ALERT_USAGE
                    )
                    activity.startActivity(intent)
                }
            }

            else -> dialog.dismiss()
        }
    }
}
