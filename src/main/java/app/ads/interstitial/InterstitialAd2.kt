/*
 * Wraps an AppLovin interstitial for the ad controller. The controller passes loadListener to
 * AppLovin's load call. Only its first result counts: the ad is stored, a dialog is created, and
 * the controller and helper are told of success, or the controller alone is told of failure. show
 * then renders the stored ad in that dialog, or reports to the event listener when no ad was
 * received.
 */
package app.ads.interstitial

import android.app.Activity
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.banner.AdTimeoutTask
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import controller.AdController2

/**
 * 播放广告
 */
class InterstitialAd2(
        ownerController: AdController2,
        val adToken: String
) : AbstractActivityAd(ownerController) {
    var appLovinAd: AppLovinAd? = null
    private var interstitialDialog: AppLovinInterstitialAdDialog? = null
    private val timeoutTask = AdTimeoutTask(this)

    /** The request config this ad is loaded with (androidx.room.e_2's AppLovin bid branch sets it). */
    var loadParams: ads.config.AdConfig? = null

    val loadTracker get() = controller.loadListener

    fun appContext(): android.content.Context = controller.adRequestManager.context

    /** Result of loadNextAdForAdToken: the first result only reaches the controller's load listener. */
    val loadListener: AppLovinAdLoadListener = object : AppLovinAdLoadListener {
        // The base class's shown flag serves as a once-only guard, so a second callback from
        // either method is ignored.
        override fun adReceived(ad: AppLovinAd?) {
            if (shown) return
            shown = true
            appLovinAd = ad
            // The dialog exists only after a success, which is what show checks.
            interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(appContext()), appContext())
            controller.loadListener.onAdLoadSuccess(this@InterstitialAd2)
            helper.onLoaded(this@InterstitialAd2)
        }

        override fun failedToReceiveAd(errorCode: Int) {
            if (shown) return
            shown = true
            controller.loadListener.onAdLoadFailure(
                this@InterstitialAd2, AdError2(this@InterstitialAd2, errorCode, "AppLovin failedToReceiveAd: $errorCode"))
        }
    }

    private fun onFailed(error: AdError2) = eventListener?.onAdFailed(this, error)

    override fun isReady(): Boolean {
        return appLovinAd != null
    }

    /**
     * The activity argument is not used. Without a dialog, the failure goes to eventListener, and
     * nothing happens if that is null.
     */
    override fun show(activity: Activity) {
        if (interstitialDialog != null) {
            interstitialDialog!!.showAndRender(appLovinAd)
        } else {
            onFailed(AdError2.create(this, "Ad is null"))
        }
    }
}
