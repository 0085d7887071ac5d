/*
 * Mode-switched callback for the extended VIP shop screen: mode 0 receives countdown ticks, mode 1
 * receives VipData, and any other mode receives a BarConfig to color.
 */
package mivatia.ai.ui.vip

import android.view.View
import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import app.ui.TimeFormatter
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.ActivityVipShopExBinding
import mivatia.ai.R

@Suppress("UnknownNullness")
class VipShopExCallback(
    private val activity: VipShopExActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The tick may arrive as any Number and is widened to Long for the duration
                // formatter.
                val countDown = (p1 as Number).toLong()
                val binding = activity.getBinding() as ActivityVipShopExBinding
                // The product layout is shown on the first tick and is written only while it is
                // not yet visible.
                if (binding.linearLayoutProductLayout.visibility != View.VISIBLE) {
                    binding.linearLayoutProductLayout.visibility = View.VISIBLE
                }
                val str = TimeFormatter.formatDuration(countDown)
                binding.countDownTextViewActCountDown.setTextIfChanged(str)
            }

            1 -> {
                if ((p1 as VipData).isVip) {
                    // Once VipData reports VIP the screen closes; a non-VIP value changes nothing.
                    activity.finish()
                }
            }

            else -> {
                val it = (p1 as BarConfig)
                it.color = ContextCompat.getColor(activity, R.color.color_17191D)
            }
        }

    }
}
