package mivatia.ai.ui.chat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ads.gate.VipManager
import app.chat.ads.ChatInterstitialAd
import analytics.EventTracker
import ads.interstitial.o0_2
import java.util.concurrent.atomic.AtomicBoolean
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.MergeCoverViewBinding

/**
 * Base for chat activities that may show one interstitial when the user backs out; VIP users and
 * chats with a nonzero ad count never see it.
 */
abstract class ChatAdActivity<T : ViewBinding> : MivaTiaBaseActivity<T>() {

    companion object {
        @JvmField
        var suppressNextAd = false
    }

    abstract fun getAdCnt(): Int

    abstract fun getRoleId(): Int

    val interstitialAd = ChatInterstitialAd()
    val startTime = System.currentTimeMillis()

    val adShowing = AtomicBoolean(false)

    var coverBinding: MergeCoverViewBinding? = null

    /**
     * While an interstitial is up, back presses are swallowed so the activity cannot finish
     * underneath it.
     */
    final override fun handleBackPressed() {
        if (adShowing.get()) return

        var adShown = false
        // A set flag skips exactly one ad opportunity and is cleared here, so the next back press
        // is eligible again.
        if (suppressNextAd) {
            suppressNextAd = false
        } else if (!VipManager.isVip() && getAdCnt() == 0) {
            if (interstitialAd.canShow(this)) {
                coverBinding?.coverContainer?.apply {
                    bringToFront()
                    visibility = View.VISIBLE
                }
                // When the ad is shown, super is not called; leaving the page is left to whatever
                // the ad callback does.
                adShown = true
                adShowing.set(true)
                interstitialAd.showAd(this)
            } else if (!interstitialAd.hasError) {
                interstitialAd.cancelLoad()
            }
        }
        // Leave normally unless the interstitial took over
        if (!adShown) {
            super.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cover view and ad load are set up only when an ad could later be shown, so
        // coverBinding stays null otherwise.
        if (!suppressNextAd && !VipManager.isVip()) {
            val layoutInflater = LayoutInflater.from(this)
            val parent = getBinding().root as ViewGroup
            coverBinding = MergeCoverViewBinding.inflate(layoutInflater, parent)

            interstitialAd.callback = o0_2(this, 0)
            interstitialAd.loadAdNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val time = System.currentTimeMillis() - startTime
        EventTracker.trackTriple(
            "chat_page_leave", "role", getRoleId().toString(), "time", time.toString(),
            "adcount", getAdCnt().toString()
        )
    }
}
