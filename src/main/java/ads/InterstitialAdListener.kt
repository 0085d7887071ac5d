package ads

/**
 * What a screen that shows an app ad unit (e.g. DrawAdDialog over app.reward.BaseRewardAd) hears
 * about it: loaded, failed (with the SDK's message), shown, closed, clicked.
 */
interface InterstitialAdListener {
    fun onLoaded()

    fun onFailed(error: String?)

    fun onAdImpression()

    fun onClosed()

    fun onAdClicked()
}
