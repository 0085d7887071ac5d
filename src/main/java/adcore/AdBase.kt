package adcore

import android.content.Context
import ad.delegate.AdEventDispatcher
import ads.config.BannerConfig
import ads.loader.AdHelper
import app.ads.analytics.AdPlacementInfo
import com.google.android.gms.ads.AdValue
import controller.AdController2

/**
 * Base of the banner ads that keep their own platform view (the AdMob / MAX banner wrapper), over
 * [banner.AdBase]: it names the owner controller, contexts, ids, listeners and the release steps
 * under the names these ads use. Releasing runs [onRelease], then [destroyAd], which frees the
 * platform view and ends with [finishDestroy].
 */
abstract class AdBase(owner: AdController2) : banner.AdBase(owner) {

    /** The tracker of the ad's request, load, impression and click events. */
    @JvmField
    val trackListener: AdPlacementInfo = placementInfo

    /**
     * Set by a caller that reuses the ad's view after the ad is released (the view then is not
     * destroyed); off by default.
     */
    @JvmField
    var keepAdView: Boolean = false

    /** The controller that created this ad. */
    val owner: AdController2
        get() = controller

    /** Where the ad reports its request and load results: the owner controller's load listener. */
    val loadListener: AdEventDispatcher
        get() = eventDispatcher

    /** The banner size id of the placement (1003 a medium rectangle, other values a banner). */
    val adSize: Int
        get() = (config as? BannerConfig)?.variant ?: adTypeId

    /** Whether the platform view outlives the ad's release (see [keepAdView]). */
    protected val ads.config.AdConfig.keepAlive: Boolean
        get() = keepAdView

    /** The context the ad's views are created with: the application context. */
    fun context(): Context = appContext

    fun appContext(): Context = appContext

    fun adUnitId(): String = adUnitId

    fun config(): ads.config.AdConfig = config

    /** Reports the revenue of one paid event of the platform ad. */
    fun paidEvent(adValue: AdValue?) = AdHelper.reportAdValue(this, adValue)

    /** The common end of [destroyAd]: the ad is marked released and lets go of its listener. */
    fun finishDestroy() = finishRelease()

    /** The tracker the ad reports to; ads that keep another one override it. */
    open fun getTrackListener(): AdPlacementInfo = trackListener

    /** The ad's placement tracker, as [app.ads.analytics.AdStateProvider] names it. */
    open fun getPlacementInfo(): AdPlacementInfo = placementInfo

    /** Hook run first when the ad is released, before the platform view is freed. */
    open fun onRelease() {}

    /** Frees the platform view and ends with [finishDestroy]. */
    abstract fun destroyAd()

    override fun release() {
        onRelease()
        destroyAd()
    }
}
