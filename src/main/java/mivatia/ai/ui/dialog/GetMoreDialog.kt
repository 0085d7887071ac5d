/*
 * Upgrade prompt shown when a limited feature is used up, with the source of the limit given by
 * From. The source picks the analytics event names, the title, the body text and the image, and
 * toScene maps it to a billing Scene. The go-pro view hands off to GoProClick and the close icon
 * dismisses. A cancel is tracked as a close click, and VIP changes are observed for the dialog's
 * lifecycle.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Bundle
import analytics.EventTracker
import com.bumptech.glide.Dimens
import image.ImageLoader
import app.ui.setOnSingleClick
import app.ads.gate.VipManager
import mivatia.ai.arch.billing.Scene
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogGetMoreBinding
import mivatia.ai.R

open class GetMoreDialog(
    private val context: Context,
    internal val limit: Int,
    internal val from: From
) : BaseDialog<DialogGetMoreBinding>(context, R.style.PromoDialogTheme) {

    /**
     * Adding a value needs a branch in each when over from below; toScene and the text and image
     * whens are expressions and will not compile without one.
     */
    enum class From {
        PIN,
        INSPIRATION,
        VOICE,
        REGENERATE;

        fun toScene() = when(this) {
            PIN -> Scene.PIN_LIMIT
            INSPIRATION -> Scene.INSPIRATION_LIMIT
            VOICE -> Scene.VOICE_PLAY_LIMIT
            REGENERATE -> Scene.REGENERATE_LIMIT
        }

    }

    /**
     * Sends the source's own click event, with the pressed control named in the bottom parameter,
     * such as close from the cancel listener.
     */
    fun trackClick(bottom: String) {
        when(from) {
            From.PIN -> {
                EventTracker.trackSingle("pin_pro_alert_click", "bottom", bottom)
            }
            From.INSPIRATION -> {
                EventTracker.trackSingle("inspiration_pro_alert_click", "bottom", bottom)
            }
            From.VOICE -> {
                EventTracker.trackSingle("voicelisten_pro_alert_click", "bottom", bottom)
            }
            From.REGENERATE -> {
                EventTracker.trackSingle("regenerate_pro_alert_click", "bottom", bottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        // Page-view event, one name per source, sent once per onCreate.
        when(from) {
            From.PIN -> {
                EventTracker.trackEvent("pin_pro_alert_pv", null)
            }
            From.INSPIRATION -> {
                EventTracker.trackEvent("inspiration_pro_alert_pv", null)
            }
            From.VOICE -> {
                EventTracker.trackEvent("voicelisten_pro_alert_pv", null)
            }
            From.REGENERATE -> {
                EventTracker.trackEvent("regenerate_pro_alert_pv", null)
            }
        }

        binding.run {
            tv1.text = when(from) {
                From.PIN -> context.getString(R.string.pin_favorite_characters)
                // All sources but PIN share the get_more_times title.
                From.INSPIRATION,  From.VOICE,  From.REGENERATE -> context.getString(R.string.get_more_times)
            }
            tv2.text = when(from) {
                From.PIN -> context.getString(R.string.upgrade_to_premium_to_pin_favorite_characters)
                From.INSPIRATION -> context.getString(R.string.upgrade_to_premium_to_access_inspiration_messages)
                From.VOICE -> context.getString(R.string.upgrade_to_premium_for_unlimited_voice_listening)
                From.REGENERATE -> context.getString(R.string.upgrade_to_premium_for_unlimited_regenerations)
            }
            ImageLoader.loadRounded(when(from) {
                From.PIN -> R.drawable.get_more_pin
                From.INSPIRATION -> R.drawable.get_more_inspiration
                From.VOICE -> R.drawable.get_more_voice
                From.REGENERATE -> R.drawable.get_more_regenerate
            }, Dimens.dp(16), 16, 55L, null, iv1)

            ve1.setOnSingleClick(GoProClick(this@GetMoreDialog))
            iv2.setOnSingleClick {
                dismiss()
            }

            VipManager.vipData.observe(this@GetMoreDialog) { GetMoreDialogClick(this@GetMoreDialog, 1).invoke(it as Object) }

            // Runs only on cancel, such as a back press; dismiss() from the iv2 tap does not call
            // it, so that path records no close event here.
            setOnCancelListener {
                trackClick("close")
            }
        }
    }
}
