/*
 * Shows how many free uses remain, with a rounded usage icon and a formatted count text. On
 * creation it logs a page-view event with the count and role. Two views share one click action
 * class, told apart by index 0 and 1. It closes itself as soon as VipManager reports VIP.
 */
package mivatia.ai.ui.dialog

import ad.dialog.LiveDataObserver
import android.os.Bundle
import analytics.EventTracker
import androidx.appcompat.app.AppCompatActivity
import app.ads.gate.VipManager
import image.ImageLoader
import app.ui.getFormattedString
import app.ui.setDebouncedClickListener
import mivatia.ai.R
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogUsageRemainBinding

class UsageRemainDialog(
    context: AppCompatActivity, cntRemain: String, val role: Int
) : BaseDialog<DialogUsageRemainBinding>(context, R.style.DialogTransparentTheme) {

    val activity: AppCompatActivity = context
    /**
     * Kept as the caller's string, so the event and the text show the same value.
     */
    val remainText = cntRemain

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        // The role is sent as its decimal string, such as "3" for role 3.
        EventTracker.trackEventChecked(
            "usage_alert_pv", mapOf(
                "freeusage" to remainText,
                "role" to role.toString()
            )
        )

        ImageLoader.loadRounded(R.drawable.ic_usage,
            com.bumptech.glide.e_2.s(6), 24, 0L, null, binding.icon)
        binding.remainText.text = getFormattedString(R.string.usage_remain_freeusage_text, remainText)

        // Index 0 goes to the divider and 1 to the badge; UsageRemainClickAction tells them apart
        // by this index.
        binding.divider.setDebouncedClickListener(UsageRemainClickAction(this, 0))
        binding.badge.setDebouncedClickListener(UsageRemainClickAction(this, 1))

        VipManager.vipData.observe(this, LiveDataObserver<VipData> {
            if (it.isVip) {
                dismiss()
            }
        })
    }
}
