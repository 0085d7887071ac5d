/*
 * No-argument action whose mode decides whether it builds a CountdownEndObserver for this activity
 * or opens the terms or privacy dialog through PrivacyManager.
 */
package mivatia.ai.ui.vip

import com.renrafen.lib.statistical.privacy.PrivacyManager
import ui.PrivacyDialogListener as PrivacyDialogCallback
import mivatia.ai.ui.dialog.CountdownEndObserver

@Suppress("UnknownNullness")
class VipShopExDialogAction(
    private val activity: VipShopExActivity,
    private val mode: Int
) : () -> Any? {
    /**
     * Mode 0 returns a new CountdownEndObserver to the caller. The other modes show a policy dialog and
     * return Unit.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> CountdownEndObserver(activity, 4)
            else -> {
                // Mode 1 shows the terms dialog with no listener; any other nonzero mode shows the
                // privacy dialog with a new listener.
                when (mode) {
                    1 -> {
                        PrivacyManager.getInstance().showDescOfTermsDialog(activity, null)
                    }

                    else -> {
                        PrivacyManager.getInstance().showDescOfPrivacyDialog(activity, PrivacyDialogCallback())
                    }
                }
                Unit
            }
        }
    }
}
