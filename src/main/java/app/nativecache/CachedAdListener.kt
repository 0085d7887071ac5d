/*
 * Reacts to the callbacks of one cached ad unit. It logs each callback and reports a load's
 * success or failure as an analytics event. It drops the unit's entry from the manager once the ad
 * is shown or fails, so the unit can be cached again.
 */
package app.nativecache

import java.util.Locale

/**
 * Listener for a cached ad. Removes ad on impression or failure.
 */
class CachedAdListener(
    val unitId: String,
    val manager: NativeAdCacheManager
) : nativead.NativeAdListener {
    override fun onNativeAdLoaded(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdLoaded: $unitId", 4)
        analytics.EventTracker.trackPair("cache_ad_not_used_loading_done", "unitid", unitId, "success", true.toString().uppercase(Locale.ROOT))
    }

    /**
     * Removing the entry on impression keeps a shown ad from being served again and lets a later
     * cache request load a new one.
     */
    override fun onNativeAdImpression(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdImpression: $unitId", 4)
        manager.removeCachedAd(unitId)
    }

    override fun onNativeAdRequest(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdRequest: $unitId", 4)
    }

    override fun onNativeAdFailed(error: String) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdFailed: $unitId, error: $error", 4)
        // Uses the same event name as a successful load; the success value, sent as the text
        // FALSE, tells them apart.
        analytics.EventTracker.trackPair("cache_ad_not_used_loading_done", "unitid", unitId, "success", false.toString().uppercase(Locale.ROOT))
        manager.removeCachedAd(unitId)
    }

    override fun onNativeAdClick(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdClick: $unitId", 4)
    }

    override fun onNativeAdChainBeginRun(adError: app.ads.error.AdError2) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "ad cached onNativeAdChainBeginRun: $unitId", 4)
    }
}
