package nativead

import app.ads.error.AdError2

/**
 * The native-ad state of one ad container (kept in the container's view tag, so a recycled container reuses it):
 * the unit it loads, the ad loaded for it and the slot listener that shows it. [eventListener] is what the load
 * (directly or through the native-ad cache) reports to; it keeps the loaded ad and passes the events on to
 * [adListener].
 */
class AdTag {

    /** The ad unit the container loads: the chat list's native unit (the one AdLayoutListener.clearAdCache evicts). */
    var unitId: String = "27640"

    /** Whether the unit is loaded through the native-ad cache rather than directly. */
    var useCache: Boolean = true

    /** Log tag of this container's ad. */
    var tag: String = "AdTag"

    /** The ad loaded for this container, null until a load succeeds. */
    var loadedAd: NativeAd? = null

    /** The slot that shows the ad. */
    var adListener: AdListener? = null

    /** The same as [adListener], under the name the list setup writes. */
    var adCallback: AdListener?
        get() = adListener
        set(value) {
            adListener = value
        }

    /** The same as [adListener], under the name the detach cleanup clears. */
    var listener: AdListener?
        get() = adListener
        set(value) {
            adListener = value
        }

    /** The load's listener for this container. */
    val eventListener: EventListener = EventListener()

    inner class EventListener : NativeAdListener {

        /** Takes an ad the cache already holds for the unit as this container's ad. */
        fun setCachedAd(ad: NativeAd?) {
            loadedAd = ad
        }

        /** An ad was loaded (or taken from the cache): it becomes the container's ad and is shown. */
        fun onAdLoaded(ad: NativeAd?) {
            loadedAd = ad
            adListener?.onAdLoaded(ad)
        }

        override fun onNativeAdLoaded(ad: NativeAd) {
            onAdLoaded(ad)
        }

        override fun onNativeAdImpression(ad: NativeAd) {
            adListener?.onAdImpression(ad)
        }

        override fun onNativeAdRequest(ad: NativeAd) {
        }

        override fun onNativeAdFailed(error: String) {
            adListener?.onAdFailed(error)
        }

        override fun onNativeAdClick(ad: NativeAd) {
            adListener?.onAdClicked(ad)
        }

        override fun onNativeAdChainBeginRun(adError: AdError2) {
        }
    }

    companion object {
        /** An ad shown in containers that have none loaded yet; null when there is none. */
        @JvmField
        var fallbackAd: NativeAd? = null
    }
}
