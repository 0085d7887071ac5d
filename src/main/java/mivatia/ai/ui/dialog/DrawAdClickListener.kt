/*
 * A click listener for DrawAdDialog: kind 0 puts the dialog into its loading state and starts a
 * rewarded-ad load. Any other kind first shows the keyboard on the draw config field if the draw
 * callback is enabled, then cancels the dialog.
 */
package mivatia.ai.ui.dialog

import android.view.View
import analytics.EventTracker
import app.ime.showKeyboard
import mivatia.ai.databinding.DialogDrawConfigBinding

class DrawAdClickListener(
    private val dialog: DrawAdDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The event is tracked before loading, so it counts taps whether or not an ad
                // arrives.
                EventTracker.trackSingle("ad_add_messages_click", "type", "reward_drawing")
                dialog.setLoading(true)
                // As the reward dialog does: the dialog's handler shows the loaded ad and takes its reward
                dialog.adLoader.callback = ad.dialog.DialogActionHandler(dialog, 1)
                // The handler callback is assigned before loadAd is called, so it is already in
                // place when the load is started.
                dialog.adLoader.loadAd(-1L)
            }
            else -> {
                val drawCallback = dialog.drawCallback
                // When the draw callback is enabled, the host activity is marked as past its first
                // load and the keyboard is shown for the draw config edit field; the dialog is
                // cancelled either way.
                if (drawCallback.isEnabled) {
                    val activity = drawCallback.activity.activityHolder.activity
                    activity.isFirstLoad = false
                    val binding = activity.getLazyDrawEditHelper().getBinding() as DialogDrawConfigBinding
                    val editText = binding.ed
                    showKeyboard(editText)
                }
                dialog.cancel()
            }
        }
    }
}
