/*
 * Opens one of two PrivacyManager dialogs from the VIP shop: mode 0 opens the terms dialog without
 * a listener, and any other mode opens the privacy dialog with a new PrivacyDialogListener.
 */
package mivatia.ai.ui.vip

import com.renrafen.lib.statistical.privacy.PrivacyManager
import ui.PrivacyDialogListener as PrivacyDialogCallback

@Suppress("UnknownNullness")
class VipShopPolicyDialogAction(
    private val activity: VipShopActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> PrivacyManager.getInstance().showDescOfTermsDialog(activity, null)

            else -> PrivacyManager.getInstance().showDescOfPrivacyDialog(activity, PrivacyDialogCallback())
        }
    }
}
