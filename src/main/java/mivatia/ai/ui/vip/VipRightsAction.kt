/*
 * Acts as one callback whose behaviour is fixed by kind: kinds 0 and 1 colour a bar config, kinds
 * 2 and 3 handle a view click, and any other kind reads VipData. Each branch casts the untyped
 * argument, so callers must pass the type their kind expects or the cast throws.
 */
package mivatia.ai.ui.vip

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.renrafen.lib.billing.BillingManager
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mivatia.ai.R
import mivatia.ai.arch.net.bean.VipData
import analytics.EventTracker

class VipRightsAction : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        when (kind) {
            0, 1 -> configureBars(data as BarConfig)
            2, 3 -> onViewClicked(data as View)
            else -> {
                val vipData = data as VipData
                // A VIP sees the renewal date, formatted day/month/year in US locale from expires
                // as epoch millis; a non-VIP closes the screen.
                if (vipData.isVip) {
                    activity.binding().appCompatTextViewVipName.text = activity.getString(
                        R.string.renews,
                        SimpleDateFormat("d/M/yyyy", Locale.US).format(Date(vipData.expires))
                    )
                } else {
                    activity.finish()
                }
            }
        }
    }

    val kind: Int
    val activity: VipRightsActivity

    constructor(activity: VipRightsActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }

    fun onViewClicked(view: View) {
        val activity: Activity = activity
        when (kind) {
            // Only kind 2 opens store subscriptions and logs the cancel event; kind 3, the other
            // click kind routed here, closes the activity.
            2 -> {
                BillingManager.getInstance().openPlayStoreSubscriptions(activity)
                EventTracker.trackEventChecked("pro_rights_cancel_subscription", null)
            }
            else -> activity.finish()
        }
    }

    fun configureBars(config: BarConfig) {
        when (kind) {
            0 -> config.setColor(ContextCompat.getColor(activity, R.color.x4))
            else -> config.setColor(ContextCompat.getColor(activity, R.color.x6))
        }
    }
}
