/*
 * Mode-switched callback for the VIP shop: mode 0 takes VipData and closes the activity once the
 * user is VIP, and any other mode treats its argument as a BarConfig and gives it the dark bar
 * color.
 */
package mivatia.ai.ui.vip

import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.R

@Suppress("UnknownNullness")
class VipShopCallback(
    private val activity: VipShopActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                if ((p1 as VipData).isVip) {
                    activity.finish()
                }
            }

            else -> {
                val it = p1 as BarConfig
                it.color = ContextCompat.getColor(activity, R.color.color_17191D)
            }
        }
    }
}
