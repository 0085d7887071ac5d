/*
 * Sits in front of LoadListenerImpl and forwards only the first load, the first show, and the
 * first failure that comes before any show. At the first load it posts a 15 s DispatchTask on the
 * main handler, and it removes that task when the ad is shown or fails.
 */
package app.ads.waterfall

import app.ads.error.AdError2
import app.tasks.DispatchTask
import event.AdEvent
import listeners.AdEventTarget
import loader.AdLoader

class TimeoutLoadListener(val delegate: LoadListenerImpl) :
    AdEventTarget {
    var timeoutTask: DispatchTask? = null
    var shown = false
    var failed = false
    override fun onAdLoaded(ad: AdEvent) {
        // A second load event is dropped entirely, so the delegate sees onAdLoaded at most once.
        if (timeoutTask == null) {
            // 15 s timeout, cancelled once the load succeeds or fails
            timeoutTask = DispatchTask(this, ad).also {
                AdLoader.MAIN_HANDLER.postDelayed(
                    it,
                    15_000L
                )
            }
            delegate.onAdLoaded(ad)
        }
    }

    override fun onAdShown(ad: AdEvent) {
        if (!shown) {
            shown = true
            timeoutTask?.let {
                AdLoader.MAIN_HANDLER.removeCallbacks(it)
            }
            delegate.onAdShown(ad)
        }
    }

    override fun onAdFailedToLoad(ad: AdEvent, adError: AdError2) {
        if (!shown && !failed) {
            failed = true
            timeoutTask?.let {
                AdLoader.MAIN_HANDLER.removeCallbacks(it)
            }
            delegate.onAdFailedToLoad(ad, adError)
        }

    }

}
