package listener

import adcore.AdControllerRegistry
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener

/**
 * AppLovin display callbacks of one ad ([target], an ad of this SDK): shown is reported as the
 * ad's impression, hidden as its close, to the ad's interaction callback. [kind] 1: an
 * interstitial (AppLovinInterstitialAdapter).
 */
class AdDisplayListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AppLovinAdDisplayListener {
    override fun adDisplayed(ad: AppLovinAd?) {
        val owner = target as AdControllerRegistry
        owner.eventListener?.onAdImpression(owner)
    }

    override fun adHidden(ad: AppLovinAd?) {
        val owner = target as AdControllerRegistry
        owner.eventListener?.onAdClosed(owner)
    }
}
