/*
 * Runs one step of the interstitial flow on the owner's handler. Kind 0 shows the ad, kind 1 is
 * the controller's timeout that ends the flow, and any other kind (the controller's delay check)
 * shows the ad if it is ready or cancels its load.
 */
package app.login.flow

import com.facebook.internal.j_2

/**
 * 广告 Runnable。
 */
class AdRunnable(
    private val owner: InterstitialController,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.interstitialAd.showAd(owner.activity)
            1 -> {
                j_2.g = false
                owner.loaded.set(true)
                // The loading flag lets the timeout end the flow once, and a finishing activity
                // gets no onFinished call.
                if (!owner.loading.get() && !owner.activity.isFinishing) {
                    owner.loading.set(true)
                    // Drop the pending ad state before handing control back
                    val ad = owner.interstitialAd
                    ad.timedOut = true
                    ad.isLoading = false
                    ad.loadListener = null
                    ad.loadedAd = null
                    ad.showListener = null
                    owner.onFinished?.invoke()
                }
            }
            else -> {
                if (owner.interstitialAd.canShow(owner.activity)) {
                    owner.interstitialAd.showAd(owner.activity)
                } else {
                    owner.interstitialAd.cancelLoad()
                }
            }
        }
    }
}
