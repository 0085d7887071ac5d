package app.chat.ads

import app.ads.gate.VipManager
import app.reward.BaseRewardAd
import app.time.TemporalQueryImpl

/**
 * Ad unit "27366"; it loads and preloads its ad again once closed, unless the user is a VIP.
 */
class InterstitialPreloader : BaseRewardAd("27366") {

    /**
     * Loading is skipped for VIP users.
     */
    override fun canLoad(): Boolean {
        return !VipManager.isVip()
    }

    /**
     * Preloading is skipped for VIP users.
     */
    override fun onClosed() {
        if (VipManager.isVip()) return

        TemporalQueryImpl.sharedInstance().preloadAd("27366")
    }
}
