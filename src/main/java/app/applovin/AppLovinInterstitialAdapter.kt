package app.applovin

import controller.AdController2
import android.app.Activity
import app.ads.wrapper.AbstractActivityAd
import app.banner.ClickTracker
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import listener.AdDisplayListener
import app.ads.error.AdError2

class AppLovinInterstitialAdapter(ownerController: AdController2) :
    AbstractActivityAd(ownerController) {

    /**
     * The dialog is created once per adapter, with helper as both SDK context and dialog context.
     */
    val interstitialDialog: AppLovinInterstitialAdDialog =
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(controller.adRequestManager.context), controller.adRequestManager.context)
    var loadedAd: AppLovinAd? = null

    val clickTracker = ClickTracker(this, 2)

    init {
        interstitialDialog.setAdDisplayListener(AdDisplayListener(this, 1))
        interstitialDialog.setAdClickListener(androidx.core.view.inputmethod.a(this, 3))
    }

    /** The context the AppLovin SDK loads with: the request's context. */
    fun context(): android.content.Context = controller.adRequestManager.context

    /**
     * Result of the ad service's loadNextAd (started by AppLovinAdAdapter): the first result only
     * (the shown flag guards it, as in AppLovinAdListener) reaches the controller's load listener;
     * a received ad is kept in loadedAd for show.
     */
    val adLoadListener: AppLovinAdLoadListener = object : AppLovinAdLoadListener {
        override fun adReceived(ad: AppLovinAd?) {
            if (shown) return
            shown = true
            loadedAd = ad
            controller.loadListener.onAdLoadSuccess(this@AppLovinInterstitialAdapter)
            helper.onLoaded(this@AppLovinInterstitialAdapter)
        }

        override fun failedToReceiveAd(errorCode: Int) {
            if (shown) return
            shown = true
            controller.loadListener.onAdLoadFailure(
                this@AppLovinInterstitialAdapter,
                AdError2(this@AppLovinInterstitialAdapter, errorCode, "AppLovin failedToReceiveAd: $errorCode")
            )
        }
    }

    /**
     * Ready only once an ad has been stored in loadedAd.
     */
    override fun isReady(): Boolean {
        return loadedAd != null
    }
    override fun show(activity: Activity) {
        // Shows loadedAd as it is; the activity argument is not used.
        interstitialDialog.showAndRender(loadedAd)
    }

}
