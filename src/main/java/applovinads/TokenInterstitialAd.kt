package applovinads

import android.app.Activity
import android.content.Context
import ad.delegate.AdEventDispatcher
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import controller.AdController2

/**
 * An AppLovin interstitial loaded from a bid token ([adToken], the bid's payload) instead of from a
 * placement: androidx.room.e_2's AppLovin bid branch builds it, copies the controller's
 * [loadParams], tracks the load start and loads it through the ad service with [loadListener].
 */
class TokenInterstitialAd(ownerController: AdController2, val adToken: String) :
    AbstractActivityAd(ownerController) {

    /** The request config this ad is loaded with, copied from its controller before loading. */
    var loadParams: ads.config.AdConfig? = null

    /** Tracks this ad's load: the controller's load listener. */
    val loadTracker: AdEventDispatcher
        get() = controller.loadListener

    /** The context the AppLovin SDK loads and shows with: the request's context. */
    fun appContext(): Context = controller.adRequestManager.context

    val interstitialDialog: AppLovinInterstitialAdDialog =
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(appContext()), appContext())

    var loadedAd: AppLovinAd? = null

    /**
     * Result of loadNextAdForAdToken: the first result only (the shown flag guards it) reaches the
     * controller's load listener; a received ad is kept in [loadedAd] for [show].
     */
    val loadListener: AppLovinAdLoadListener = object : AppLovinAdLoadListener {
        override fun adReceived(ad: AppLovinAd?) {
            if (shown) return
            shown = true
            loadedAd = ad
            controller.loadListener.onAdLoadSuccess(this@TokenInterstitialAd)
            helper.onLoaded(this@TokenInterstitialAd)
        }

        override fun failedToReceiveAd(errorCode: Int) {
            if (shown) return
            shown = true
            controller.loadListener.onAdLoadFailure(
                this@TokenInterstitialAd,
                AdError2(this@TokenInterstitialAd, errorCode, "AppLovin failedToReceiveAd: $errorCode")
            )
        }
    }

    /** Ready only once an ad has been stored in [loadedAd]. */
    override fun isReady(): Boolean = loadedAd != null

    override fun show(activity: Activity) {
        interstitialDialog.showAndRender(loadedAd)
    }
}
