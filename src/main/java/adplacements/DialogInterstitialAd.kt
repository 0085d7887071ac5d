package adplacements

import ads.interstitial.BaseInterstitialAd
import app.ads.gate.VipManager

/**
 * The interstitial that PurchaseDialog plays instead of a dialog window after the login, unit
 * "27639" (the after-login ad that LoginFragment preloads). VIP users get no ad.
 */
class DialogInterstitialAd : BaseInterstitialAd("27639") {
    override fun canLoad(): Boolean = !VipManager.isVip()
}
