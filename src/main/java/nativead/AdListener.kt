package nativead

import app.ads.error.AdError2

/** What a native-ad slot of the UI (a chat list container) is told: the ad to show and what happens to it. */
interface AdListener {
    /** Shows [nativeAd] in the slot. */
    fun bindAd(nativeAd: NativeAd?)

    fun onAdImpression(nativeAd: NativeAd?)

    fun onAdClicked(nativeAd: NativeAd?)

    fun onAdClosed(adError: AdError2?)

    fun onAdError(error: String?)

    /** The slot's ad was used: the cached copy of its unit is dropped and a new one loaded. */
    fun clearAdCache(nativeAd: NativeAd?)

    /** A load for the slot finished: the ad is shown. */
    fun onAdLoaded(nativeAd: NativeAd?) {
        bindAd(nativeAd)
    }

    /** A load for the slot failed. */
    fun onAdFailed(error: String?) {
        onAdError(error)
    }
}
