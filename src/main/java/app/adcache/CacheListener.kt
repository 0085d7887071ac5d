/*
 * Wraps another AdEventListener for a unit cached by InterstitialCacheAdManager, logging each
 * event and passing it to the delegate. onAdLoaded is passed on only while the shared consumed
 * flag is false; every other event is always passed. onAdShown and onError send a
 * cache_ad_not_used_loading_done event. onAdExpired and onError also remove the unit from the
 * manager after the delegate has run.
 */
package app.adcache

import analytics.EventTracker
import android.util.Log
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils
import kotlin.jvm.internal.Ref

class CacheListener(
    val unitId: String,
    val delegate: AdEventListener,
    val consumed: Ref.BooleanRef,
    val manager: InterstitialCacheAdManager
) : AdEventListener {

    override fun onAdLoaded(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onAdRequest: $unitId",
            Log.INFO
        )
        // The flag is read at call time, so setting consumed.element elsewhere after construction
        // stops later onAdLoaded forwards.
        if (!consumed.element) delegate.onAdLoaded(adNetworkWrapper)
    }

    override fun onAdClicked(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onAdClose: $unitId",
            Log.INFO
        )
        delegate.onAdClicked(adNetworkWrapper)
    }

    override fun onAdClosed(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onAdClicked: $unitId",
            Log.INFO
        )
        delegate.onAdClosed(adNetworkWrapper)
    }

    override fun onAdShown(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onAdLoaded: $unitId",
            Log.INFO
        )
        EventTracker.trackPair(
            "cache_ad_not_used_loading_done",
            "unitid", unitId,
            "success", true.toString().uppercase()
        )
        delegate.onAdShown(adNetworkWrapper)
    }

    override fun onAdExpired(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onLoggingImpression: $unitId",
            Log.INFO
        )
        delegate.onAdExpired(adNetworkWrapper)
        // Eviction runs after the delegate, so the delegate handles the event before the entry
        // leaves cacheMap.
        manager.evict(unitId)
    }

    override fun onError(error: String?) {
        LogUtils.log(
            "InterstitialCacheAdManager",
            "ad cached onError: $unitId, error: $error",
            Log.INFO
        )
        EventTracker.trackPair(
            "cache_ad_not_used_loading_done",
            "unitid", unitId,
            "success", false.toString().uppercase()
        )
        delegate.onError(error)
        manager.evict(unitId)
    }

}
