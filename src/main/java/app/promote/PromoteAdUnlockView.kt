/*
 * Shows a promotional banner. A tap on the banner or on its unlock text logs a click event, starts
 * a purchase countdown if none is running, and opens the VIP shop with the remove-ad scene. The
 * countdown finish time is written through CountdownPrefs.store.
 */
package app.promote

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import analytics.EventTracker
import app.prefs.CountdownPrefs
import app.prefs.PrefTimeUpdater
import app.ui.ViewUtils
import util.ExecutorUtils
import mivatia.ai.R
import mivatia.ai.arch.billing.Scene
import mivatia.ai.databinding.LayoutPromoteAdUnlockBinding
import mivatia.ai.ui.vip.VipShopActivity

class PromoteAdUnlockView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context, null, 0) {
    val binding: LayoutPromoteAdUnlockBinding = LayoutPromoteAdUnlockBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.shape_b_ff7161_0_t_16)
        orientation = VERTICAL
        setPadding(
            com.bumptech.glide.e_2.s(12),
            com.bumptech.glide.e_2.s(8),
            com.bumptech.glide.e_2.s(8),
            com.bumptech.glide.e_2.s(8)
        )

        ViewUtils.clickWithTrigger(this) {
            onRemoveAdClick()
        }
        ViewUtils.clickWithTrigger(binding.unlockText) {
            onRemoveAdClick()
        }
    }

    private fun onRemoveAdClick() {
        EventTracker.trackEventChecked("chat_discount_message_click", null)
        // The check stops repeated taps from pushing back an active countdown.
        if (!CountdownPrefs.isCountingDown()) {
            // 60 * 20 * 1000 ms is 1,200,000 ms, a finish time twenty minutes from now.
            val finishTime = System.currentTimeMillis() + 60 * 20 * 1000L
            ExecutorUtils.update(CountdownPrefs.store, PrefTimeUpdater(finishTime, 2))
        }
        VipShopActivity.openVipShop(Scene.REMOVE_AD)
    }
}
