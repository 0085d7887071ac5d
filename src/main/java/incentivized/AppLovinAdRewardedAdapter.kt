package incentivized

import android.app.Activity
import app.ads.error.AdError2
import app.context.ImpressionTracker
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import controller.AdController2
import events.Analytics
import rewarded.RewardedAdLoader

/**
 * AppLovin's (non-MAX) rewarded video of one controller, as AppLovinAdAdapter loads it when MAX is
 * off: the caller reports the request and calls `incentivizedInterstitial.preload(preloadListener)`.
 * Events go where the other rewarded ads send them (see FacebookRewardedListener): the first load
 * result only (the [loaded] flag) to the load events and the ad info; display, click, reward and
 * close to the interaction listener.
 */
class AppLovinAdRewardedAdapter(ownerController: AdController2) : RewardedAdLoader(ownerController) {

    val incentivizedInterstitial: AppLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(context)

    val preloadListener: AppLovinAdLoadListener = object : AppLovinAdLoadListener {
        override fun adReceived(ad: AppLovinAd?) {
            if (loaded) return
            loaded = true
            eventDispatcher.onLoaded(this@AppLovinAdRewardedAdapter)
            adInfo.onLoaded(this@AppLovinAdRewardedAdapter)
        }

        override fun failedToReceiveAd(errorCode: Int) {
            if (loaded) return
            loaded = true
            eventDispatcher.onLoadFailed(
                this@AppLovinAdRewardedAdapter,
                AdError2(this@AppLovinAdRewardedAdapter, errorCode, "AppLovin failedToReceiveAd: $errorCode")
            )
        }
    }

    val displayListener: AppLovinAdDisplayListener = object : AppLovinAdDisplayListener {
        override fun adDisplayed(ad: AppLovinAd?) {
            interactionListener.onAdShown(this@AppLovinAdRewardedAdapter)
            adInfo.onShown(this@AppLovinAdRewardedAdapter)
            Analytics.INSTANCE.enqueueEvent(this@AppLovinAdRewardedAdapter)
            ImpressionTracker.trackAdRevenue(this@AppLovinAdRewardedAdapter)
        }

        override fun adHidden(ad: AppLovinAd?) {
            interactionListener.onAdClosed(this@AppLovinAdRewardedAdapter)
        }
    }

    val clickListener: AppLovinAdClickListener = AppLovinAdClickListener {
        interactionListener.onAdClicked(this@AppLovinAdRewardedAdapter)
        adInfo.onClicked(this@AppLovinAdRewardedAdapter)
    }

    val rewardListener: AppLovinAdRewardListener = object : AppLovinAdRewardListener {
        override fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?) {
            interactionListener.onRewarded(this@AppLovinAdRewardedAdapter)
        }
    }

    override fun isAdAvailable(): Boolean = incentivizedInterstitial.isAdReadyToDisplay

    override fun showAd(activity: Activity) {
        incentivizedInterstitial.show(activity, rewardListener, null, displayListener, clickListener)
    }
}
