package app.ads.waterfall

import ads.config.FallbackAdConfig
import ads.request.AdRequestEvent
import app.ads.error.AdError2
import event.AdEvent

/**
 * The request manager's listener (its AdEventDispatcher) in the two roles a waterfall hands to its
 * controllers: the load listener ([listeners.AdEventTarget]) and each controller's interaction
 * callback ([app.flow.callback.AdInteractionListener]). Each event goes to the dispatcher's
 * event of the same meaning.
 */
class DispatcherListener(@JvmField val dispatcher: ad.interaction.AdInteractionListener) :
    listeners.AdEventTarget, app.flow.callback.AdInteractionListener {

    // The load listener's events are a step's start, its loaded ad and its failure (the
    // waterfall's TimeoutLoadListener starts its timer on onAdLoaded and ends it on the other two).
    override fun onAdLoaded(ad: AdEvent?) = dispatcher.onAdRequest(ad)

    override fun onAdShown(ad: AdEvent?) = dispatcher.onAdLoadSuccess(ad)

    override fun onAdFailedToLoad(ad: AdEvent?, error: AdError2?) = dispatcher.onAdLoadFailure(ad, error)

    override fun onAdStart(advertiser: AdEvent?) = dispatcher.onAdRequest(advertiser)

    override fun onAdComplete(advertiser: AdEvent?) = dispatcher.onAdLoadSuccess(advertiser)

    override fun onAdError(advertiser: AdEvent?, error: AdError2?) = dispatcher.onAdLoadFailure(advertiser, error)

    override fun onAdReady(advertiser: AdEvent?) = dispatcher.onAdLoadSuccess(advertiser)

    override fun onAdImpression(advertiser: AdEvent?) = dispatcher.onAdShow(advertiser)

    override fun onAdClicked(advertiser: AdEvent?) = dispatcher.onAdClick(advertiser)

    override fun onAdClosed(advertiser: AdEvent?) = dispatcher.onAdClosed(advertiser)

    override fun onAdFailed(advertiser: AdEvent?, error: AdError2?) = dispatcher.onAdFailedToShow(advertiser, error)

    override fun onAdRelease() = dispatcher.onAdCleared()

    override fun onAdDestroy() = dispatcher.onAdDestroyed()

    override fun onAdRequest(adUnitId: String?, adRequest: AdRequestEvent?, adData: FallbackAdConfig?) {
        if (adRequest != null && adData != null) dispatcher.onAdRequestSent(adRequest, adData)
    }

    override fun onAdShowError(adRequest: AdRequestEvent?, adData: FallbackAdConfig?) {
        throw UnsupportedOperationException("onAdShowError is not used by DispatcherListener")
    }

    override fun onAdLoadError(adRequest: AdRequestEvent?, adData: FallbackAdConfig?) {
        throw UnsupportedOperationException("onAdLoadError is not used by DispatcherListener")
    }
}
