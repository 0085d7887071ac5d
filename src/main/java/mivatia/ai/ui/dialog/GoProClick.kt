/*
 * Handles the go-pro tap on GetMoreDialog. It records the click and checks billing support. With
 * billing, a non-VIP user gets a MultiRoleHandler dialog and a VIP user gets a toast. Without
 * billing, VipShopActivity opens with the dialog's limit and scene.
 */
package mivatia.ai.ui.dialog

import android.view.View
import app.ads.gate.VipManager
import app.ui.UiUtils
import app.util.MultiRoleHandler
import permission.ActionCallback
import mivatia.ai.R
import mivatia.ai.ui.vip.VipShopActivity

class GoProClick(private val dialog: GetMoreDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.trackClick("go_pro")

        val ctx = dialog.context

        val billingSupported = VipManager.billingSupported
        // A null LiveData value counts as unsupported, so the shop screen is opened.
        val isBillingSupported = billingSupported.value == true

        if (isBillingSupported) {
            if (billingSupported.value == true) {
                if (!VipManager.isVip()) {
                    val multiRoleHandler = MultiRoleHandler(25, ctx, ActionCallback(ctx, 2))

                    multiRoleHandler.showDialog()
                } else {
                    UiUtils.showToast(R.string.you_are_vip)
                }
            } else {
                UiUtils.showToast(R.string.you_are_vip)
            }
        } else {
            ctx.startActivity(
                VipShopActivity.createVipShopIntent(
                    ctx,
                    dialog.limit,
                    dialog.from.toScene()
                )
            )
        }
    }
}
