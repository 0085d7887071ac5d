package admanager

import adsettings.AdSettings
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.listener.FullListener
import event.AdEvent

/**
 * What an [InterstitialAdManager]'s chain reports to: passes each event on to the caller's
 * [listener] with the loaded interstitial (an [AbstractActivityAd]); [settings] are the request's
 * load settings set by the caller. The listeners read the SDK's AdEventListener names shifted (see
 * app.adcache.AdCacheListener): onAdShown = loaded, onAdExpired = impression, onAdClosed = clicked,
 * onAdClicked = closed (onAdLoaded = request sent, which the chain does not report).
 */
class InterstitialAdLoader(val listener: AdEventListener?) : FullListener {

    var settings: AdSettings? = null

    override fun onLoad(ad: AdEvent) {
        if (ad is AbstractActivityAd) {
            listener?.onAdShown(ad)
        } else {
            listener?.onError("not an interstitial ad: $ad")
        }
    }

    override fun onShow(ad: AdEvent) {
        listener?.onAdExpired(ad as? AbstractActivityAd)
    }

    override fun onClick(ad: AdEvent) {
        listener?.onAdClosed(ad as? AbstractActivityAd)
    }

    override fun onClose(ad: AdEvent) {
        listener?.onAdClicked(ad as? AbstractActivityAd)
    }

    override fun onExpire(ad: AdEvent) {
    }

    override fun onError(error: AdError2) {
        listener?.onError(error.errorMsg)
    }
}
