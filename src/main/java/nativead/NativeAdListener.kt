package nativead

import app.ads.error.AdError2

/** Load and interaction events of one native ad unit (the native-ad cache and its listeners). */
interface NativeAdListener {
    fun onNativeAdLoaded(ad: NativeAd)

    fun onNativeAdImpression(ad: NativeAd)

    fun onNativeAdRequest(ad: NativeAd)

    /** The load failed for good; [error] says why. */
    fun onNativeAdFailed(error: String)

    fun onNativeAdClick(ad: NativeAd)

    /** The unit's load chain starts running. */
    fun onNativeAdChainBeginRun(adError: AdError2)
}
