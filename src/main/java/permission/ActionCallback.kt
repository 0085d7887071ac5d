package permission

import android.content.Context
import app.ads.gate.VipManager
import com.renrafen.lib.billing.BillingManager

/**
 * What the titled restore-purchases dialog (app.util.MultiRoleHandler type 25) does once answered.
 * [kind] 2, the one its callers build: when the user confirmed, the user's purchases are queried
 * again, reported to [VipManager.purchaseTaskA] like the VIP shop's own refresh. [context] is the
 * screen that showed the dialog.
 */
class ActionCallback(private val context: Context, @JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            BillingManager.getInstance().queryPurchases(VipManager.purchaseTaskA)
        }
    }
}
