/*
 * Shows the Pro rights page to a subscriber and closes it once the shared VIP state says the user
 * is not VIP; null VIP data also counts as not VIP. The underlined message text and the background
 * image both close the page through a debounced click. Opening the page logs one event.
 * refreshPurchases asks the billing library to query purchases through the shared VIP listener.
 */
package mivatia.ai.ui.vip

import android.os.Bundle
import analytics.EventTracker
import app.ads.gate.VipManager
import app.ui.ViewUtils
import com.renrafen.lib.billing.BillingManager
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityVipRightsBinding

class VipRightsActivity : MivaTiaBaseActivity<ActivityVipRightsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar { transparent() }
        navigationBar { transparent() }

        // The bitwise or keeps the paint flags already set and adds only the underline.
        binding.appCompatTextViewVipNameMessage.paintFlags = binding.appCompatTextViewVipNameMessage.paintFlags or
            android.graphics.Paint.UNDERLINE_TEXT_FLAG
        ViewUtils.setDebouncedClickListener(binding.appCompatTextViewVipNameMessage) { finish() }
        ViewUtils.setDebouncedClickListener(binding.appCompatImageViewVipBg) { finish() }

        // A subscriber's page: it closes when the user is not VIP.
        VipManager.vipData.observe(this) { isVip ->
            if (isVip?.isVip != true) finish()
        }

        EventTracker.trackEventChecked("pro_rights_page", null)
    }

    override fun refreshPurchases() {
        BillingManager.getInstance().queryPurchases(VipManager.purchaseQueryListener)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
