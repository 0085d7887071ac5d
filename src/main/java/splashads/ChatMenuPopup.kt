package splashads

import ads.interstitial.BaseInterstitialAd
import app.ads.gate.VipManager

/**
 * The interstitial of the cold-start splash (SplashFragment), unit "27639" (the interstitial
 * placement of assets/amber_ad_sdk.json that LoginFragment preloads). VIP users get no ad.
 */
class ChatMenuPopup : BaseInterstitialAd("27639") {
    override fun canLoad(): Boolean = !VipManager.isVip()
}
