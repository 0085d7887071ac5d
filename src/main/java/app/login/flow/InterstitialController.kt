package app.login.flow

import android.os.Handler
import ads.interstitial.BaseInterstitialAd
import ads.interstitial.o0_2
import java.util.concurrent.atomic.AtomicBoolean
import mivatia.ai.base.MivaTiaBaseActivity

class InterstitialController(
    val handler: Handler,
    val activity: MivaTiaBaseActivity<*>,
    val interstitialAd: BaseInterstitialAd,
) {
    var onFinished: (() -> Any?)? = null

    /**
     * Set by the timeout task before it calls onFinished, so that path runs at most once.
     */
    val loading = AtomicBoolean(false)
    val loaded = AtomicBoolean(false)
    val canShow = AtomicBoolean(true)
    val firstLoad = AtomicBoolean(true)
    /**
     * Example: with these defaults the ad may show after 5 seconds, and the flow gives up at 20
     * seconds.
     */
    var timeoutMillis = 20_000L
    var delayMillis = 5_000L
    /**
     * Each task holds this controller, so posting one keeps the controller alive until it runs or
     * is removed.
     */
    val timeoutTask = AdRunnable(this, 1)
    val delayTask = AdRunnable(this, 2)
    val watchdog = o0_2(this, 3)

    /**
     * Starts the flow once: an ad that is ready shows at once; otherwise the ad loads, the delay
     * task checks it after delayMillis and the timeout task ends the flow after timeoutMillis.
     */
    fun run() {
        if (!firstLoad.compareAndSet(true, false)) return
        interstitialAd.callback = watchdog
        handler.postDelayed(timeoutTask, timeoutMillis)
        if (interstitialAd.canShow(activity)) {
            canShow.set(false)
            handler.post(AdRunnable(this, 0))
            return
        }
        handler.postDelayed(delayTask, delayMillis)
        interstitialAd.loadAdNow()
    }
}
