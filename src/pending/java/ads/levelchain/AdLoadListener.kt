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
}
