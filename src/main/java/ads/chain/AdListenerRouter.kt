/*
 * Routes ad load events to one of several receivers chosen by an integer mode. Mode 0 sends an
 * event to an AdChainController's level strategy and then to its session's listener router. Mode 1
 * sends it to the BaseAdLoader held in an l0_2 target. Mode 2 sends it to a WaterfallController's
 * loader listener. Every other mode sends it straight to the target as an AdEventTarget, and in
 * test mode it may delay or fail ready events there. The three listener interfaces name the same
 * started, ready and failed events differently, and all of their methods map onto onAdLoaded,
 * onAdReady and onAdError.
 */
package ads.chain

import ad.listener.AdEventTarget
import ad.listener.BaseAdLoader
import event.AdEvent
import adcore.AdConfig
import adcore.AdControllerRegistry
import android.os.Handler
import android.os.Looper
import app.ads.error.AdError2
import app.ads.waterfall.WaterfallController
import app.async.ActionRunnable
import com.google.common.reflect.l0_2
import com.lanbelor.ads.AmberAdSdk

/**
 * The target must have the type the mode expects, or the casts below throw a ClassCastException.
 */
class AdListenerRouter(
    val target: Any,
    var mode: Int,
) : AdEventTarget, listeners.AdEventTarget, ad.interaction.AdEventTarget {
    /**
     * Wrapping an l0_2 always selects mode 1.
     */
    constructor(target: l0_2) : this(target, 1)

    companion object {
        @JvmStatic
        fun logStep(ad: AdEvent) {
            // Every event given to logStep must be an AdConfig, or this cast throws.
            val timing = (ad as AdConfig).settings.timing
            if (AmberAdSdk.getInstance().isTestAd && timing.loaded) {
                // The step message is formatted but not emitted
                String.format("step:%s,pid:%s,sdk_unit_id:%s", ad.step(), ad.pid, ad.sdkUnitId)
            }
        }
    }

    override fun onAdLoaded(ad: AdEvent) {
        when (this.mode) {
            // mStrategy is read on each event, so mode 0 needs startAll to have run first.
            0 -> {
                val adChainController: AdChainController = this.target as AdChainController
                adChainController.chainStrategy.onAdLoaded(ad)
                val adSession = adChainController.mStrategy
                (adSession.getListener() as AdListenerRouter).onAdLoaded(ad)
                return
            }

            1 -> {
                val holder = this.target as l0_2
                (holder.b as BaseAdLoader).onCacheReady(ad)
                return
            }

            2 -> {
                ((this.target as WaterfallController).adLoader.listener as AdListenerRouter).onAdLoaded(ad)
                return
            }

            else -> {
                logStep(ad)
                (this.target as AdEventTarget).onAdLoaded(ad)
                return
            }
        }
    }

    override fun onAdReady(ad: AdEvent) {
        when (this.mode) {
            0 -> {
                val adChainController: AdChainController = this.target as AdChainController
                adChainController.chainStrategy.onAdReady(ad)
                val adSession = adChainController.mStrategy
                (adSession.getListener() as AdListenerRouter).onAdReady(ad)
                return
            }

            1 -> {
                val holder = this.target as l0_2
                (holder.b as BaseAdLoader).onAdReady(ad)
                return
            }

            2 -> {
                ((this.target as WaterfallController).adLoader.listener as AdListenerRouter).onAdReady(ad)
                return
            }

            else -> {
                val simulation = (ad as AdConfig).settings.timing
                // Outside test mode, or when the timing has not been loaded, the ready event
                // passes straight through with no delay or forced failure.
                if (!(AmberAdSdk.getInstance().isTestAd && simulation.loaded)) {
                    (this.target as AdEventTarget).onAdReady(ad)
                    return
                }
                // In test mode, fromCache turns a successful load into an error with the message
                // "test_mode force failure".
                val forceFailure = simulation.fromCache
                logStep(ad)
                if (forceFailure) {
                    (this.target as AdEventTarget).onAdError(
                        ad, AdError2.create(
                            ad, "test_mode force failure"
                        )
                    )
                } else {
                    // The delay is timestampMillis. A value of zero or less delivers the event at
                    // once, while 1500 posts it about 1.5 s later on the main thread.
                    val delay = simulation.timestampMillis
                    logStep(ad)
                    if (delay <= 0) {
                        (this.target as AdEventTarget).onAdReady(ad)
                    } else {
                        // The runnable carries this router and the event, so the delayed delivery
                        // happens off the current call stack.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable(
                                13,
                                this,
                                ad
                            ), delay
                        )
                    }
                }
                return
            }
        }
    }

    override fun onAdError(ad: AdEvent, adError: AdError2) {
        when (this.mode) {
            0 -> {
                val adChainController: AdChainController = this.target as AdChainController
                adChainController.chainStrategy.onAdError(ad, adError)
                val adSession = adChainController.mStrategy
                (adSession.getListener() as AdListenerRouter).onAdError(ad, adError)
            }

            1 -> {
                val holder = this.target as l0_2
                (holder.b as BaseAdLoader).onResponse(ad, adError)
            }

            2 -> {
                val waterfallController = this.target as WaterfallController
                (waterfallController.adLoader.listener as AdListenerRouter).onAdError(ad, adError)
                // The error is passed to the loader listener first, and only then is loading
                // resumed from the failed entry's step index.
                val cfg = AdControllerRegistry.getOwnerController(ad) as AdConfig
                val controllers = waterfallController.pendingAds
                // No reload happens for adType 50003, or for adType 50025 whose owner controller
                // is still in pendingAds. For example, a 50025 error whose owner is no longer
                // pending calls loadFrom(stepIndex).
                if (((cfg.adType == 50025 && controllers.contains(
                        AdControllerRegistry.getOwnerController(
                            ad
                        )
                    )) || cfg.adType == 50003).not()
                ) {
                    waterfallController.loadFrom(cfg.stepIndex)
                }
            }

            else -> {
                logStep(ad)
                (this.target as AdEventTarget).onAdError(ad, adError)
            }
        }
    }

    // listeners.AdEventTarget: the same start / success / failure events under that interface's names
    // (onAdLoaded is shared by both interfaces).
    override fun onAdShown(ad: AdEvent) = onAdReady(ad)

    override fun onAdFailedToLoad(ad: AdEvent, error: AdError2) = onAdError(ad, error)

    // ad.interaction.AdEventTarget (what the ad test module hands back as a load listener): the same
    // three events under that interface's names.
    override fun onAdRequest(ad: AdEvent) = onAdLoaded(ad)

    override fun onAdLoadSuccess(ad: AdEvent) = onAdReady(ad)

    override fun onAdLoadFailure(ad: AdEvent, error: AdError2) = onAdError(ad, error)
}
