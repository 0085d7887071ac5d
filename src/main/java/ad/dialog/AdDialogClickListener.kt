/*
 * Handles the two buttons of the reward ad dialog: action 0 logs a watch-ads click, shows the
 * loading state and starts the ad load, while any other action just cancels the dialog.
 */
package ad.dialog

import analytics.EventTracker
import android.view.View
import mivatia.ai.arch.ad.AdDialog

class AdDialogClickListener(
    val dialog: AdDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                EventTracker.trackSingle("chat_reward_alert_click", "bottom", "watch_ads")
                dialog.setLoading(true)
                val loader = dialog.usageObserver
                // Attach the dialog's ad listener, then load with a 30 s timeout
                loader.callback = dialog.timer
                loader.loadAd(30000L)
            }
            else -> {
                dialog.cancel()
            }
        }
    }
}
