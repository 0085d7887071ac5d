package app.ads.interstitial

import android.app.Activity
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.banner.AdTimeoutTask
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import controller.AdController

/**
 * 播放广告
 */
class InterstitialAd2(
        ownerController: AdController,
        private val adToken: String
) : AbstractActivityAd(ownerController) {
    var appLovinAd: AppLovinAd? = null
    private var interstitialDialog: AppLovinInterstitialAdDialog? = null
    private val timeoutTask = AdTimeoutTask(this)

    /**
     * Readiness looks only at appLovinAd, while show() depends on interstitialDialog.
     */
    override fun isReady(): Boolean {
        return appLovinAd != null
    }

    /**
     * With no dialog, nothing is shown and the failure is reported through onFailed.
     */
    override fun show(activity: Activity) {
        if (interstitialDialog != null) {
            interstitialDialog!!.showAndRender(appLovinAd)
        } else {
            onFailed(AdError2.create(this, "Ad is null"))
        }
    }
}
