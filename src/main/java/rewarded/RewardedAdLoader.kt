package rewarded

import android.app.Activity
import android.content.Context
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import controller.AdController2
import event.AdEvent

/**
 * Base of a rewarded ad object of one platform (FacebookRewardedAd): the platform ad says whether it is
 * available, shows itself and frees itself; this base maps those onto the ad lifecycle and gives the platform
 * listener the three places its events go: [eventDispatcher] (load events, to the controller's load listener),
 * [adInfo] (the ad's analytics, [helper]) and [interactionListener] (what the user does with the shown ad).
 */
abstract class RewardedAdLoader(ownerController: AdController2) : AbstractActivityAd(ownerController) {

    /** Set by the first load result (loaded or failed); later results are dropped. */
    @Volatile
    @JvmField
    var loaded = false

    /** The context the platform ad is built with: the request's context. */
    val context: Context
        get() = controller.adRequestManager.context

    /** The ad's analytics (the same object as [helper]). */
    val adInfo: app.ads.analytics.AdPlacementInfo
        get() = helper

    @JvmField
    val eventDispatcher = LoadEvents()

    @JvmField
    val interactionListener = Interactions()

    /** The platform ad is loaded and still valid. */
    abstract fun isAdAvailable(): Boolean

    abstract fun showAd(activity: Activity)

    /** Frees the platform ad; overrides free theirs, then call [onRelease]. */
    open fun onDestroy() {
        onRelease()
    }

    /** The common end of a release. */
    fun onRelease() {
        finishRelease()
    }

    override fun isReady(): Boolean = isAdAvailable()

    override fun show(activity: Activity) {
        showAd(activity)
    }

    override fun release() {
        onDestroy()
    }

    /** Load events of the ad, to the owning controller's load listener. */
    inner class LoadEvents {
        fun onLoadStarted(ad: AdEvent) {
            controller.loadListener.onAdRequest(ad)
        }

        fun onLoaded(ad: AdEvent) {
            controller.loadListener.onAdLoadSuccess(ad)
        }

        fun onLoadFailed(ad: AdEvent, error: AdError2) {
            controller.loadListener.onAdLoadFailure(ad, error)
        }
    }

    /** What the user does with the shown ad, to the ad's interaction callback and the request listener. */
    inner class Interactions {
        fun onAdClicked(ad: AdEvent) {
            eventListener.onAdClicked(ad)
        }

        fun onAdShown(ad: AdEvent) {
            eventListener.onAdImpression(ad)
        }

        fun onAdClosed(ad: AdEvent) {
            eventListener.onAdClosed(ad)
        }

        /** The user earned the reward: the request's listener hears it. */
        fun onRewarded(ad: AdEvent) {
            listener?.onUserEarnedReward(ad)
        }
    }
}
