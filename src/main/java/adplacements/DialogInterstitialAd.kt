package adplacements

import ads.interstitial.BaseInterstitialAd
import app.ads.gate.VipManager

/**
 * The interstitial that PurchaseDialog plays instead of a dialog window, unit "27366" (the app's
 * other interstitial placement in assets/amber_ad_sdk.json). VIP users get no ad.
 */
class DialogInterstitialAd : BaseInterstitialAd("27366") {
    override fun canLoad(): Boolean = !VipManager.isVip()
}
