package adbase

import android.app.Activity
import android.content.Context
import ad.delegate.AdEventDispatcher
import adsource.AdSource
import app.ads.analytics.AdPlacementInfo
import adevents.AdLifecycle
import app.ads.wrapper.AbstractActivityAd
import controller.AdController2

/**
 * Base of the full-screen ads that are loaded by their controller and shown later (the rewarded
 * ad controller, a reward video: [ad.event.AdVideoEvent]), beside [AbstractActivityAd] (the interstitials' base, whose config is an
 * interstitial config; a rewarded ad's is a rewarded one): it names the listeners, contexts and
 * hooks under the names these ads use. [isAdReady] and [showAd] are the ad's own readiness and
 * show; [destroyAd] frees the platform ad.
 */
abstract class AdLoader(ownerController: AdController2) : adcore.AdControllerRegistry(ownerController), AdLifecycle,
    ad.event.AdVideoEvent {

    /** The tracker of the ad's request, load, impression and click events. */
    @JvmField
    val helper: AdPlacementInfo = AdPlacementInfo(controller.adRequestManager.context, this)

    /** Set by the first load result (success or failure), so later SDK results are dropped. */
    @JvmField
    var loadFinished: Boolean = false

    /** Where the ad reports its request and load results: the owner controller's load listener. */
    val mAdLoadListener: AdEventDispatcher
        get() = controller.loadListener

    /** The tracker of the ad's request, load, impression and click events. */
    val mAdTrackListener: AdPlacementInfo
        get() = helper

    /** The load listener under the name the AdMob load callback (RewardedAdCallback) reads. */
    @JvmField
    val primaryListener: PrimaryListener = PrimaryListener()

    /** The tracker under the name the AdMob load callback (RewardedAdCallback) reads. */
    @JvmField
    val monitor: AdPlacementInfo = helper

    /** The tracker the ad reports to; ads that keep another one override it. */
    open val trackListener: AdPlacementInfo
        get() = mAdTrackListener

    /** The controller that created this ad, as the source the SDK registers the ad with. */
    val adSource: AdSource
        get() = controller

    /** The placement config this ad loads for. */
    val loadConfig: ads.config.AdConfig
        get() = adConfig

    /** The options of a load: the config's network payload (null when the network has none). */
    protected val ads.config.AdConfig.options: Any?
        get() = payload

    /** The controller's current activity (null once it is gone). */
    fun getActivity(): Activity? = controller.activity()

    /** The context the platform ad loads with: the request's context. */
    fun getAppContext(): Context = controller.adRequestManager.context

    abstract fun isAdReady(): Boolean

    abstract fun showAd(activity: Activity)

    override fun isReady(): Boolean = isAdReady()

    /** The controller loads these ads; the SDK's onLoad has nothing more to start. */
    override fun onLoad() {}

    open fun show(activity: Activity) = showAd(activity)

    /** Frees the ad; ads with a platform object free it first, then call [destroy]. */
    open fun destroyAd() {
        destroy()
    }

    /** Hands the ad's load results to the owner controller's load listener. */
    inner class PrimaryListener {
        fun onLoadSuccess(ad: adcore.AdControllerRegistry) = controller.loadListener.onAdLoadSuccess(ad)

        fun onLoadFailure(ad: adcore.AdControllerRegistry, error: app.ads.error.AdError2) =
            controller.loadListener.onAdLoadFailure(ad, error)
    }

    /** The ad's placement tracker, as [app.ads.analytics.AdStateProvider] names it. */
    open fun getPlacementInfo(): AdPlacementInfo = helper
}
