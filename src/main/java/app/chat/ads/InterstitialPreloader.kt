package app.chat.ads

import app.ads.gate.VipManager
import app.reward.BaseRewardAd
import app.time.TemporalQueryImpl

/**
 * Ad unit "27366" that never loads by itself and preloads its ad again once closed,
 * unless the user is a VIP.
 */
class InterstitialPreloader : BaseRewardAd("27366") {

    /**
     * Loading is driven only by the preload triggered from onClosed.
     */
    override fun canLoad(): Boolean {
        return false
    }

    /**
     * Preloading is skipped for VIP users.
     */
    override fun onClosed() {
        if (VipManager.isVip()) return

        TemporalQueryImpl.sharedInstance().preloadAd("27366")
    }
}
