package ads.interstitial

import android.view.View
import app.login.flow.AdRunnable
import com.facebook.internal.j_2
import app.login.flow.InterstitialController
import mivatia.ai.ui.chat.base.ChatAdActivity
import mivatia.ai.ui.chat.base.ChatAdFragment
import mivatia.ai.ui.dialog.PurchaseDialog

/**
 * The [InterstitialCallback] the ad owners set on their ad; [kind] selects the owner:
 * 0 = ChatAdActivity, 1 = ChatAdFragment (its leave ad), 2 = PurchaseDialog, 3 = InterstitialController (the start flow).
 * (Not com.android.billingclient.api.o0_2, which is the billing library's response pair.)
 */
class o0_2(@JvmField val owner: Any, @JvmField val kind: Int) : InterstitialCallback {

    /** PurchaseDialog's callback. */
    constructor(dialog: PurchaseDialog) : this(dialog, 2)

    override fun onAdLoaded(ad: BaseInterstitialAd) {
        when (kind) {
            3 -> (owner as InterstitialController).let {
                // A load that ends before the delay check is shown at once, only once, and not
                // after the flow finished.
                if (!it.loading.get() && !it.loaded.get() && it.canShow.getAndSet(false)) {
                    it.handler.removeCallbacks(it.delayTask)
                    it.handler.post(AdRunnable(it, 0))
                }
            }
        }
    }

    override fun onAdFailed(ad: BaseInterstitialAd, error: String?) {
        when (kind) {
            3 -> finishFlow(owner as InterstitialController)
        }
    }

    override fun onAdShown(ad: BaseInterstitialAd) {
        when (kind) {
            // While the ad is on screen the flow must not time out underneath it.
            3 -> (owner as InterstitialController).let {
                it.handler.removeCallbacks(it.timeoutTask)
                it.handler.removeCallbacks(it.delayTask)
            }
        }
    }

    override fun onAdClosed(ad: BaseInterstitialAd) {
        when (kind) {
            // The back press was swallowed for the ad: leave the page now that it closed.
            0 -> {
                val activity = owner as ChatAdActivity<*>
                activity.adShowing.set(false)
                activity.coverBinding?.coverContainer?.visibility = View.GONE
                if (!activity.isFinishing) activity.finish()
            }
            // The leave ad of a chat page closed: the page is no longer covered by an ad.
            1 -> {
                ChatAdFragment.isShowingAd.set(false)
                (owner as ChatAdFragment<*>).hideCover(false)
            }
            // As when no ad plays: dismissal first, then the store page, which ends the main screen's cover.
            2 -> {
                (owner as PurchaseDialog).dismissListener?.onDismiss(null)
                PurchaseDialog.openPurchasePage()
            }
            3 -> {
                finishFlow(owner as InterstitialController)
            }
        }
    }

    /** Ends the start flow once: the splash request is over and the same guard holds as in the timeout task (AdRunnable kind 1). */
    private fun finishFlow(controller: InterstitialController) {
        j_2.g = false
        controller.handler.removeCallbacks(controller.timeoutTask)
        controller.handler.removeCallbacks(controller.delayTask)
        if (!controller.loading.get() && !controller.activity.isFinishing) {
            controller.loading.set(true)
            controller.interstitialAd.callback = null
            controller.onFinished?.invoke()
        }
    }
}
