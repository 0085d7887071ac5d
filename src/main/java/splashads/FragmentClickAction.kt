package splashads

import ads.interstitial.BaseInterstitialAd
import app.ads.gate.VipManager

/**
 * The interstitial of the warm-start splash (HotSplashFragment, shown when the app comes back to the
 * foreground), unit "27639" like the cold-start one. VIP users get no ad.
 */
class FragmentClickAction : BaseInterstitialAd("27639") {
    override fun canLoad(): Boolean = !VipManager.isVip()
}
