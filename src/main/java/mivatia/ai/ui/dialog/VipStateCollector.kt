/*
 * Suspend function that reads the current VIP flag from VipManager and refreshes the host dialog's
 * pro texts with it.
 */
package mivatia.ai.ui.dialog

import app.ads.gate.VipManager
import kotlinx.coroutines.CoroutineScope

class VipStateCollector(
    private val host: RoleModelSwitchDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val vip = VipManager.isVip()
        RoleModelSwitchDialog.updateProTexts(host, vip)
    }
}
