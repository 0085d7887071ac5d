package app.banner

import adcore.AdControllerRegistry
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener

/**
 * Reports AppLovin clicks on one ad ([target], an ad of this SDK) to the ad's interaction callback.
 * [kind] 2: an interstitial (AppLovinInterstitialAdapter).
 */
class ClickTracker(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AppLovinAdClickListener {
    override fun adClicked(ad: AppLovinAd?) {
        val owner = target as AdControllerRegistry
        owner.eventListener?.onAdClicked(owner)
    }
}
