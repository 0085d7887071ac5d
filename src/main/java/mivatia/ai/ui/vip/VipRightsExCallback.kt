/*
 * Callback for the VIP rights screen whose mode picks its job: modes 0 and 1 color a system bar, 2
 * and 3 handle a click, and any other mode handles VipData. The argument is cast to the type its
 * mode expects, so a value of the wrong type throws ClassCastException. For a VIP the renewal line
 * shows the expiry date, while a non-VIP closes the activity.
 */
package mivatia.ai.ui.vip

import analytics.EventTracker
import android.view.View
import androidx.core.content.ContextCompat
import com.renrafen.lib.billing.BillingManager
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.ActivityVipRightsExBinding
import mivatia.ai.R

@Suppress("UnknownNullness")
class VipRightsExCallback(
    private val activity: VipRightsExActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> applyBarColor(p1 as BarConfig)
            1 -> applyBarColor(p1 as BarConfig)
            2 -> onViewClick(p1 as View)
            3 -> onViewClick(p1 as View)
            else -> {
                val vipData = p1 as VipData
                if (vipData.isVip) {
                    // expires is read by Date as epoch milliseconds, and d and M are not
                    // zero-padded, so the fifth of March prints as 5/3/ followed by the four-digit
                    // year; Locale.US fixes the digits used.
                    val date = SimpleDateFormat("d/M/yyyy", Locale.US).format(Date(vipData.expires))
                    (activity.getBinding() as ActivityVipRightsExBinding).appCompatTextViewVipName.text =
                        activity.getString(R.string.renews, date)
                } else {
                    activity.finish()
                }
            }
        }
    }

    // Mode 0 colors the status bar, mode 1 the navigation bar
    fun applyBarColor(it: BarConfig) {
        val bgColor = when (mode) {
            0 -> R.color.color_17191D
            else -> R.color.color_1c1d21
        }
        it.color = ContextCompat.getColor(activity, bgColor)
    }

    fun onViewClick(
        view: View
    ) {
        when (mode) {
            2 -> {
                // Mode 2 opens the Play Store subscription page and then logs the
                // cancel-subscription event; mode 3 only closes the screen.
                BillingManager.getInstance().openPlayStoreSubscriptions(activity)
                EventTracker.trackEventChecked("pro_rights_cancel_subscription", null)
            }
            else -> activity.finish()
        }
    }
}
