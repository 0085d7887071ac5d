package ads.interstitial

import android.app.Activity
import app.adcache.CachedAd
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker

/**
 * An interstitial of one ad unit, loaded through the app's ad SDK (a [CachedAd] entry, which builds
 * the SDK's InterstitialAdManager for the unit) and shown over an activity. The owner learns what
 * happened through [callback].
 */
abstract class BaseInterstitialAd(val unitId: String) {
    val tag = "BaseInterstitialAd"

    /** How long a loaded ad stays usable. */
    open val expireMillis: Long = 30 * 60 * 1000L

    @JvmField
    var callback: InterstitialCallback? = null

    /** The SDK load in progress (or finished) for this ad. */
    var loadEntry: CachedAd? = null

    /** The listener of the running load; cleared to ignore a late load. */
    var loadListener: AdEventListener? = null

    /** The listener of the ad being shown; cleared to ignore its later events. */
    var showListener: AdEventListener? = null

    /** The loaded ad, ready to show. */
    var loadedAd: AbstractActivityAd? = null

    var isLoading = false

    /** Set when the owner gave up waiting; a later load result is then dropped. */
    var timedOut = false

    /** Set when the last load failed. */
    var hasError = false

    var isShowing = false

    /** Whether this ad may load at all (VIP users, placement switches ...). */
    open fun canLoad(): Boolean = true

    /**
     * Starts a load unless one is running or an ad is already loaded; a loaded ad is reported to
     * [callback] at once.
     */
    fun loadAdNow() {
        if (!canLoad()) {
            LogUtils.log(tag, "loadAd: do not load ad, unit: $unitId")
            return
        }
        if (loadedAd != null) {
            LogUtils.log(tag, "loadAd: ad is loaded, unit: $unitId")
            callback?.onAdLoaded(this)
            return
        }
        if (isLoading) {
            LogUtils.log(tag, "loadAd: ad is loading, unit: $unitId")
            return
        }
        timedOut = false
        hasError = false
        isLoading = true
        val listener = InterstitialLoadListener(this)
        loadListener = listener
        loadEntry = CachedAd(
            unitId = unitId,
            useLoggingConfig = false,
            expireMillis = expireMillis,
            beanListener = listener,
            retryEnabled = false
        )
    }

    /** True when an ad is loaded, not yet shown, and [activity] can show it in the foreground. */
    fun canShow(activity: Activity?): Boolean {
        val ad = loadedAd
        val isValid = CoroutineLauncher.isValid(activity)
        LogUtils.log(tag, "canShow: ad: $ad, isValid: $isValid, unit: $unitId")
        if (ad == null || isShowing) return false
        if (!isValid) return false
        return ActivityTracker.isForeground
    }

    /** Shows the loaded ad over [activity]; without one the owner is told it was closed. */
    fun showAd(activity: Activity?) {
        val ad = loadedAd
        if (ad == null || activity == null || !CoroutineLauncher.isValid(activity)) {
            LogUtils.log(tag, "showAd: nothing to show, unit: $unitId")
            callback?.onAdClosed(this)
            return
        }
        showListener = loadListener
        isShowing = true
        // The ad is used up: the next loadAdNow starts a fresh load.
        loadedAd = null
        ad.show(activity)
    }

    /**
     * Gives up on the running load: its result is dropped and the owner is told that no ad comes.
     */
    fun cancelLoad() {
        LogUtils.log(tag, "cancelLoad: unit: $unitId, loading: $isLoading")
        isLoading = false
        loadListener = null
        loadEntry?.closed = true
        loadEntry = null
        callback?.onAdFailed(this, "cancelled")
    }

    internal fun onLoaded(listener: InterstitialLoadListener, ad: AbstractActivityAd?) {
        if (listener !== loadListener || timedOut) return
        isLoading = false
        loadedAd = ad
        callback?.onAdLoaded(this)
    }

    internal fun onLoadError(listener: InterstitialLoadListener, error: String?) {
        if (listener !== loadListener && listener !== showListener) return
        if (listener === loadListener) {
            isLoading = false
            loadedAd = null
            loadEntry = null
        }
        if (listener === showListener) {
            // The ad could not be shown: the owner continues as if it closed.
            isShowing = false
            showListener = null
            callback?.onAdClosed(this)
            return
        }
        loadListener = null
        hasError = true
        if (!timedOut) callback?.onAdFailed(this, error)
    }

    internal fun onShown(listener: InterstitialLoadListener) {
        if (listener !== showListener) return
        callback?.onAdShown(this)
    }

    internal fun onClosed(listener: InterstitialLoadListener) {
        if (listener !== showListener) return
        isShowing = false
        showListener = null
        if (loadListener === listener) {
            loadListener = null
            loadEntry = null
        }
        callback?.onAdClosed(this)
    }

    companion object {
        @JvmStatic
        fun loadAdNow(ad: BaseInterstitialAd) = ad.loadAdNow()
    }
}
