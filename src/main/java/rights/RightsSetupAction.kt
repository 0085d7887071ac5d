package rights

import app.config2.ModelSwitchState
import mivatia.ai.R
import mivatia.ai.ui.vip.VipLabelItem
import mivatia.ai.ui.vip.VipShopExActivity
import mivatia.ai.ui.vip.VipTextItem

/**
 * Fills the VIP shop's rights list (VipShopExActivity's recyclerViewVipShopProductList) each time
 * the model-switch state changes: the [labels] rows, the [items] rows, then the rows that depend
 * on the switch (start income and reset when it is enabled, AI role training otherwise), as the
 * rights page does (app.upload.CallbackLambda).
 * Kind 2 is the only kind; any other kind fails.
 */
class RightsSetupAction(
    private val activity: VipShopExActivity,
    private val labels: List<VipLabelItem>,
    private val kind: Int,
    private val items: List<VipTextItem>,
) : (ModelSwitchState) -> Unit {

    override fun invoke(state: ModelSwitchState) {
        when (kind) {
            2 -> {
                val extra = if (state.enabled) {
                    listOf(
                        VipTextItem(activity.getString(R.string.text_start_income)),
                        VipTextItem(activity.getString(R.string.text_reset_desc))
                    )
                } else {
                    listOf(VipTextItem(activity.getString(R.string.text_ai_role_training)))
                }
                com.facebook.share.internal.d.E0(
                    activity.binding().recyclerViewVipShopProductList,
                    labels + items + extra
                )
            }
            else -> throw IllegalStateException("RightsSetupAction kind $kind is not defined")
        }
    }
}
