/*
 * Dialog shown from DrawActivity that offers watching an interstitial ad, with a path to the VIP
 * offer. setLoading switches between two states: a looping Lottie spinner with the close icon
 * hidden and the bottom overlay disabled, and a ready state showing the watching_ads text. The ad
 * preloader reports back through adListener, which leaves the loading state when an ad loads and
 * closes the dialog once the ad is shown. VIP changes are observed for the dialog's lifecycle.
 */
package mivatia.ai.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Dimens
import ads.InterstitialAdListener
import ad.dialog.AdDialogCancelListener
import app.dialog.DialogShowListener
import app.chat.ads.InterstitialPreloader
import image.ImageLoader
import app.ime.showKeyboard
import app.ui.setOnSingleClick
import app.ads.gate.VipManager
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogDrawAdBinding
import mivatia.ai.databinding.DialogDrawConfigBinding
import mivatia.ai.ui.chat.draw.DrawActivity
import mivatia.ai.ui.chat.draw.DrawParams
import mivatia.ai.R

class DrawAdDialog(
    context: DrawActivity,
    internal val drawCallback: DrawParams,
    val adType: Int,
) : BaseDialog<DialogDrawAdBinding>(context, R.style.PromoDialogTheme) {

    /**
     * Kept as AppCompatActivity so setLoading can read string resources from it.
     */
    internal val activity: AppCompatActivity = context

    override fun configureWindowOnce() {
        super.configureWindowOnce()
        // Only when drawCallback is enabled: clears the activity's dialog-showing flag and brings
        // the keyboard back on the draw config editor.
        if (drawCallback.isEnabled) {
            val drawActivity = drawCallback.activity
            drawActivity.isDialogShowing = false
            (drawActivity.getLazyDrawEditHelper().getBinding() as DialogDrawConfigBinding).ed.showKeyboard()
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.run {
                overlayBottom.isEnabled = false
                textView.text = ""
                adCloseIcon.visibility = View.INVISIBLE
                animation.visibility = View.VISIBLE
                // INFINITE keeps the spinner looping until the non-loading branch cancels it.
                animation.repeatCount = LottieDrawable.INFINITE
                animation.playAnimation()
            }
        } else {
            binding.run {
                overlayBottom.isEnabled = true
                adCloseIcon.visibility = View.VISIBLE
                textView.text = activity.getString(R.string.watching_ads)
                animation.visibility = View.INVISIBLE
                animation.cancelAnimation()
            }
        }
    }

    internal val adLoader = InterstitialPreloader()
    private val adListener = object : InterstitialAdListener {
        override fun onLoaded() {
            setLoading(false)
        }

        override fun onFailed(error: String?) {
        }

        override fun onAdImpression() {
            // An impression means the ad is on screen, so the dialog closes behind it.
            dismiss()
        }

        override fun onClosed() {
        }

        override fun onAdClicked() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        adLoader.setAdListener(adListener)

        binding.run {
            overlayBottom.setOnClickListener(DrawAdClickListener(this@DrawAdDialog, 0))
            overlayTop.setOnSingleClick(DrawAdVipLambda(this@DrawAdDialog, 0))
            icon.setOnClickListener(DrawAdClickListener(this@DrawAdDialog, 1))
            ImageLoader.loadRounded(R.drawable.draw_ad_image, Dimens.dp(6), 24, 0L, null, adImageMiddle)
            // Starts in the ready state, with the close icon visible and the bottom overlay
            // enabled.
            setLoading(false)
            setOnShowListener(DialogShowListener(this@DrawAdDialog, 3))
            setOnCancelListener(AdDialogCancelListener(this@DrawAdDialog, 4))
            VipManager.vipData.observe(this@DrawAdDialog) { DrawAdVipLambda(this@DrawAdDialog, 1)(it) }
        }
    }
}
