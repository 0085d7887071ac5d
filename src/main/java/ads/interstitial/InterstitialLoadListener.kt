package ads.interstitial

import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils

/**
 * The SDK listener of one load of [owner]. The SDK's AdEventListener names are shifted (as
 * app.adcache.AdCacheListener reads them): onAdLoaded = request sent, onAdShown = loaded,
 * onAdExpired = impression, onAdClicked = closed, onAdClosed = clicked, onError = failure.
 */
class InterstitialLoadListener(val owner: BaseInterstitialAd) : AdEventListener {

    override fun onAdLoaded(ad: AbstractActivityAd?) {
        LogUtils.log(owner.tag, "onAdRequest unit: ${owner.unitId}")
    }

    override fun onAdShown(ad: AbstractActivityAd?) {
        LogUtils.log(owner.tag, "onAdLoaded unit: ${owner.unitId}")
        owner.onLoaded(this, ad)
    }

    override fun onAdExpired(ad: AbstractActivityAd?) {
        LogUtils.log(owner.tag, "onLoggingImpression unit: ${owner.unitId}")
        owner.onShown(this)
    }

    override fun onAdClicked(ad: AbstractActivityAd?) {
        LogUtils.log(owner.tag, "onAdClose unit: ${owner.unitId}")
        owner.onClosed(this)
    }

    override fun onAdClosed(ad: AbstractActivityAd?) {
        LogUtils.log(owner.tag, "onAdClicked unit: ${owner.unitId}")
    }

    override fun onError(error: String?) {
        LogUtils.log(owner.tag, "onError unit: ${owner.unitId}, error: $error")
        owner.onLoadError(this, error)
    }
}
