package app.nativecache

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import ads.manager.AdManagerLoader as NativeAdLoader
import ads.manager.AdManagerLoader as AdPlatform
import app.common.Marker
import app.common.NativeViewBinderCreator
import lifecycle.ActivityTracker
import com.android.billingclient.api.k_2
import java.util.concurrent.TimeUnit

/**
 * One cached native ad per unit id; loading starts as soon as it is constructed.
 */
class NativeAdCache(
    val unitId: String,
    val cacheDuration: Long,
    val viewBinderCreator: Marker,
    val listener: nativead.NativeAdListener,
    var extraListener: nativead.NativeAdListener?,
    val retryEnabled: Boolean
) {

    var loadedAd: nativead.NativeAd? = null
    var loadedTime: Long = 0
    var loadFailed: Boolean = false
    var shown: Boolean = false
    var retryCount: Int = 0
    var initialLoad: Boolean = true
    val appId: String = "YOUR_APP_ID"
    val logTag: String = "NativeAdCache"
    
    val createdTime: Long = System.currentTimeMillis()
    
    val handler: Handler = Handler(Looper.getMainLooper())
    val maxRetries: Int = 6
    val lock: k_2 = k_2(2)

    val internalListener: NativeAdCacheForwarder = NativeAdCacheForwarder(this)
    
    /**
     * Null when no activity is available, in which case listeners have already been told of the
     * failure and nothing loads.
     */
    var loader: NativeAdLoader? = createLoader()

    init {
        loader?.load()
    }

    /**
     * Usable only if loaded, younger than cacheDuration, not failed and not yet shown; a shown ad
     * is never reused.
     */
    fun isReady(): Boolean = loadedAd != null && (System.currentTimeMillis() - loadedTime < cacheDuration) && !loadFailed && !shown

    fun createLoader(): NativeAdLoader? {
        val activity = ActivityTracker.currentActivity?.get() as Activity?
        if (activity == null) {
            val err = "activity is null"
            initialLoad = false
            listener.onNativeAdFailed(err)
            extraListener?.onNativeAdFailed(err)
            return null
        }
        app.conversation.db.LogUtils.log(logTag, "activity: $activity", 4)
        // The cast fails with an exception if the supplied creator is not a
        // NativeViewBinderCreator.
        val viewBinder = (viewBinderCreator as NativeViewBinderCreator).create()
        return NativeAdLoader(activity, appId, unitId, viewBinder, internalListener).apply {
            TextUtils.isEmpty("cache")
            (platform as AdPlatform).adLogger.source = "cache"
        }
    }

    /**
     * True only during the first load attempt and at most 5 minutes after creation, so a stuck
     * first load stops blocking a new cache request.
     */
    val isInitialLoading: Boolean
        get() = (System.currentTimeMillis() - createdTime < TimeUnit.MINUTES.toMillis(5)) && initialLoad

    /** The loaded ad (the same as [loadedAd]). */
    val nativeAd: nativead.NativeAd?
        get() = loadedAd

    /** The entry's in-use mark and its lock (the same object as [lock]). */
    val loadState: k_2
        get() = lock

    /** True once the entry failed for good or was removed from the cache; it loads nothing more. */
    val isDestroyed: Boolean
        get() = loadFailed

    /** Retries still allowed; setting it to [retryMax] starts the retries afresh. */
    var retryLeft: Int
        get() = maxRetries - retryCount
        set(value) {
            retryCount = maxRetries - value
        }

    val retryMax: Int
        get() = maxRetries

    /** A load is in flight: nothing loaded yet and not failed. */
    fun isLoading(): Boolean = loadedAd == null && !loadFailed

    /** Holds a usable ad (the same as [isReady]). */
    fun isLoaded(): Boolean = isReady()

    /**
     * Makes sure the entry has a load: when no loader could be made before (no activity then), one
     * is made and started now; a load already made is left as it is (a loader requests only once).
     */
    fun refresh() {
        if (loader == null && !loadFailed) {
            loader = createLoader()
            loader?.load()
        }
    }

    fun markInUse() {
        synchronized(lock) {
            lock.a = true
        }
    }
}
