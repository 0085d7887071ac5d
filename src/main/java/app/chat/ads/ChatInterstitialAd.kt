package app.chat.ads

import ads.interstitial.BaseInterstitialAd
import app.ads.gate.VipManager

/**
 * The interstitial shown when the user leaves a chat page (ChatAdActivity / ChatAdFragment), unit
 * "27366", the chat interstitial that InterstitialPreloader loads again after it closed.
 * VIP users get no ad.
 */
class ChatInterstitialAd : BaseInterstitialAd("27366") {
    override fun canLoad(): Boolean = !VipManager.isVip()
}
