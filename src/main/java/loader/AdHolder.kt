package loader

import ad.AmberAdLoader
import ad.event.AdVideoEvent
import ads.config.FallbackAdConfig
import ads.request.AdRequestEvent
import adevents.AdLifecycle
import android.app.Activity
import android.content.Context
import app.ads.error.AdError2
import app.ads.wrapper.AbstractActivityAd
import app.conversation.db.LogUtils
import app.flow.callback.AdInteractionListener
import app.listener.ReportListener
import event.AdEvent

/**
 * A reward ad of one unit (what the SDK's ad manager factory and the reward cache hand out):
 * [load] requests the unit through an [ActivityAdManager] (the placement's controller chain, reward
 * video type 4) and this holder hears the chain's events: it keeps the loaded ad, and passes each
 * event on to the reward callbacks of [rewardListener] (with this holder as the ad) and to
 * [reportListener] (with the platform's ad). [kind] 0: the cache stops a late request by hand
 * under the manager's lock; any other kind through [ActivityAdManager.stopRequest].
 */
class AdHolder private constructor(
    activity: Activity,
    appId: String,
    unitId: String,
    private val rewardListener: LogUtils?,
    private val reportListener: ReportListener?,
    val kind: Int
) : AmberAdLoader, ReportListener {

    constructor(activity: Activity, appId: String, unitId: String, listener: LogUtils) :
        this(activity, appId, unitId, listener, null, 0)

    constructor(activity: Activity, appId: String, unitId: String, listener: ReportListener) :
        this(activity, appId, unitId, null, listener, 0)

    /** The request of this ad. */
    val manager: ActivityAdManager = ActivityAdManager(activity, 4, appId, unitId, this)

    /** The platform's ad once the chain loaded one. */
    @Volatile
    var loadedAd: AdEvent? = null

    /** The per-ad interaction callback: a refused show reaches the listeners as a load error. */
    override val listener: AdInteractionListener = ShowCallback()

    override val isLoaded: Boolean
        get() {
            val ad = loadedAd ?: return false
            return ad !is AdLifecycle || ad.isReady()
        }

    override fun load() {
        rewardListener?.onAdRequest(this)
        manager.requestAd()
    }

    override fun adInfo(): String? = loadedAd?.let { "${it.platformName()} ${it.getSdkUnitId()}" }

    override fun getContext(): Context = manager.context

    override fun show(activity: Activity) {
        val ad = loadedAd
        if (ad is AbstractActivityAd) {
            ad.show(activity)
        } else if (ad is adbase.AdLoader) {
            ad.show(activity)
        } else {
            listener.onAdFailed(this, AdError2.create(this, "not Loaded"))
        }
    }

    // ---- the chain's events ----

    override fun onLoad(ad: AdEvent) {
        loadedAd = ad
        rewardListener?.onAdLoaded(this)
        reportListener?.onLoad(ad)
    }

    override fun onShow(ad: AdEvent) {
        reportListener?.onShow(ad)
    }

    override fun onClick(ad: AdEvent) {
        rewardListener?.onAdClicked(this)
        reportListener?.onClick(ad)
    }

    override fun onClose(ad: AdEvent) {
        loadedAd = null
        rewardListener?.onAdClose(this)
        reportListener?.onClose(ad)
    }

    override fun onError(error: AdError2) {
        rewardListener?.onError(error.errorMsg)
        reportListener?.onError(error)
    }

    override fun onStart(ad: AdVideoEvent) {
        rewardListener?.onVideoStarted(this)
        reportListener?.onStart(ad)
    }

    /** The video was watched to its end: the reward is earned. */
    override fun onFinish(ad: AdVideoEvent) {
        rewardListener?.onVideoCompleted(this)
        rewardListener?.onRewarded(this)
        reportListener?.onFinish(ad)
    }

    override fun onPrepare(ad: AdVideoEvent) {
        reportListener?.onPrepare(ad)
    }

    // ---- this ad as the SDK's listeners see it: the loaded ad's identity, else the request's ----

    override fun placementId(): String? = loadedAd?.placementId() ?: manager.placementId
    override fun platformName(): String? = loadedAd?.platformName()
    override fun platformId(): Int = loadedAd?.platformId() ?: -1
    override fun getAdStep(): Int = loadedAd?.getAdStep() ?: -1
    override fun step(): Int = loadedAd?.step() ?: -1
    override fun getPlatformId(): Int = loadedAd?.getPlatformId() ?: -1
    override fun getPlatform(): Int = loadedAd?.getPlatform() ?: -1
    override fun getPlacementId(): String? = loadedAd?.getPlacementId() ?: manager.placementId
    override fun getPid(): String? = loadedAd?.getPid()
    override fun getSdkUnitId(): String? = loadedAd?.getSdkUnitId()
    override fun getAdType(): Int = manager.adType
    override fun getAdUnitId(): String? = manager.adUnitId
    override fun getAppId(): String? = loadedAd?.getAppId() ?: manager.placementId

    /** A show that fails is told to the listeners as an error; the other per-ad events come through the chain. */
    private inner class ShowCallback : AdInteractionListener {
        override fun onAdFailed(advertiser: AdEvent?, error: AdError2) = onError(error)
        override fun onAdError(advertiser: AdEvent?, error: AdError2) = onError(error)
        override fun onAdReady(advertiser: AdEvent?) {}
        override fun onAdShowError(adRequest: AdRequestEvent?, adData: FallbackAdConfig?) {}
        override fun onAdImpression(advertiser: AdEvent?) {}
        override fun onAdClicked(advertiser: AdEvent?) {}
        override fun onAdClosed(advertiser: AdEvent?) {}
        override fun onAdRelease() {}
        override fun onAdLoadError(adRequest: AdRequestEvent?, adData: FallbackAdConfig?) {}
        override fun onAdDestroy() {}
        override fun onAdStart(advertiser: AdEvent?) {}
        override fun onAdComplete(advertiser: AdEvent?) {}
    }
}
