package ads.interstitial

/**
 * What a [BaseInterstitialAd] reports to its owner (the page, dialog or start flow that shows it).
 */
interface InterstitialCallback {
    /** The ad finished loading and can be shown. */
    fun onAdLoaded(ad: BaseInterstitialAd)

    /** The load failed, timed out or was cancelled: no ad will be shown for this load. */
    fun onAdFailed(ad: BaseInterstitialAd, error: String?)

    /** The ad is on screen. */
    fun onAdShown(ad: BaseInterstitialAd)

    /** The ad was closed by the user (or could not be shown): the owner continues. */
    fun onAdClosed(ad: BaseInterstitialAd)
}
