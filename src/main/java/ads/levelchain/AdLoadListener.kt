package ads.levelchain

import app.ads.error.AdError2
import com.lanbelor.ads.data.AdData
import event.AdEvent

/**
 * Hears the progress of one ad chain load: which AdMob units were selected, when loading starts,
 * and every request, fill and failure of the chain's ads.
 */
interface AdLoadListener {

    fun notifySelectedAdMobChains(selectedAdMobChains: List<AdData>)

    fun notifyLoadStart()

    fun notifyAdRequest(ad: AdEvent)

    fun notifyAdLoadSuccess(ad: AdEvent)

    fun notifyAdLoadFailure(ad: AdEvent, adError: AdError2)

    /** Same as [notifySelectedAdMobChains], under the name the chain controller calls. */
    fun load(selectedAdMobChains: List<AdData>) = notifySelectedAdMobChains(selectedAdMobChains)

    /** Same as [notifyLoadStart], under the name the chain controller calls. */
    fun start() = notifyLoadStart()

    /*
     * The same events under the names of the chain's load listener (ad.listener.AdEventTarget, as
     * AdListenerRouter forwards them): onAdLoaded = an ad's request started (ListenerProxy's
     * onStart), onAdReady = the ad loaded (onFinish), onAdError = it failed.
     */
    fun onAdLoaded(ad: AdEvent) = notifyAdRequest(ad)

    fun onAdReady(ad: AdEvent) = notifyAdLoadSuccess(ad)

    fun onAdError(ad: AdEvent, adError: AdError2) = notifyAdLoadFailure(ad, adError)
}
