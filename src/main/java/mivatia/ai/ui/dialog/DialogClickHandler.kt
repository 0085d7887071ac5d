/*
 * Routes callbacks for a RoleModelSwitchDialog by action code. Codes 0 to 3 take the argument as a
 * clicked View. Any other code takes it as VipData and refreshes the pro texts. For non-VIP users
 * it also starts a usage check in the host's lifecycle scope.
 */
package mivatia.ai.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import launcher.CoroutineLauncher
import mivatia.ai.arch.net.bean.VipData

class DialogClickHandler(val host: RoleModelSwitchDialog, val action: Int): Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (action) {
            0, 1, 2, 3 -> handleClick(p1 as View)
            else -> {
                val vip = (p1 as VipData).isVip
                RoleModelSwitchDialog.updateProTexts(host, vip)
                if (!p1.isVip) {
                    CoroutineLauncher.launch(
                        host.ctx.lifecycleScope, ve.t0_2.b, block = { UsageCheckCoroutine(host).run() }
                    )
                }
            }
        }
    }

    fun handleClick(view: View) {
        when (action) {
            0 -> host.dismiss()
            // Actions 1 to 3 select model index action minus one, so action 1 picks model 0.
            1 -> RoleModelSwitchDialog.handleModelClick(host, 0)
            2 -> RoleModelSwitchDialog.handleModelClick(host, 1)
            3 -> RoleModelSwitchDialog.handleModelClick(host, 2)
        }
    }
}
