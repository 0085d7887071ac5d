/*
 * Receives every callback from the loader of one cache entry and updates that entry's state. It
 * then passes each callback on to the entry's listener and, when one is attached, to its extra
 * listener. A successful load stores the ad and its load time, which the entry's readiness check
 * reads. A failure either schedules a delayed reload on the entry's main-thread handler, with a
 * longer delay each time, or marks the entry failed for good once retries are off or used up.
 */
package app.nativecache

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class NativeAdCacheForwarder(val adCache: NativeAdCache) : nativead.NativeAdListener {
    
    override fun onNativeAdLoaded(ad: nativead.NativeAd) {
        // Cancels any retry still pending on the handler, so a late retry cannot replace the ad
        // just loaded.
        adCache.handler.removeCallbacksAndMessages(null)
        val u = adCache.unitId
        app.conversation.db.LogUtils.log(adCache.logTag, "onNativeAdLoaded unitid: $u", 4)
        if (adCache.retryCount > 0) {
            analytics.EventTracker.trackTriple("cache_ad_retry_result", "unitid", u, "retry", adCache.retryCount.toString(), "success", true.toString().uppercase(Locale.ROOT))
        }
        // Ends the initial-loading window, so from now on only a ready ad keeps the entry from
        // being replaced.
        adCache.initialLoad = false
        adCache.retryCount = 0
        adCache.loadedAd = ad
        adCache.loadedTime = System.currentTimeMillis()
        adCache.listener.onNativeAdLoaded(ad)
        adCache.extraListener?.let {
            it.onNativeAdLoaded(ad)
            analytics.EventTracker.trackPair("cache_ad_used_loading_done", "unitid", u, "success", true.toString().uppercase(Locale.ROOT))
        }
    }

    override fun onNativeAdImpression(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log(adCache.logTag, "onNativeAdImpression unitid: ${adCache.unitId}", 4)
        // Makes isReady false from now on, so this ad is not handed out a second time.
        adCache.shown = true
        adCache.extraListener?.onNativeAdImpression(ad)
        adCache.listener.onNativeAdImpression(ad)
    }

    override fun onNativeAdRequest(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log(adCache.logTag, "onNativeAdRequest unitid: ${adCache.unitId}", 4)
        adCache.extraListener?.onNativeAdRequest(ad)
        adCache.listener.onNativeAdRequest(ad)
    }

    override fun onNativeAdFailed(error: String) {
        adCache.handler.removeCallbacksAndMessages(null)
        val u = adCache.unitId
        util.AppUtils.logMessage("onError unitid: ", u, adCache.logTag, 4)
        if (adCache.retryCount > 0) {
            analytics.EventTracker.trackTriple("cache_ad_retry_result", "unitid", u, "retry", adCache.retryCount.toString(), "success", false.toString().uppercase(Locale.ROOT))
        }
        adCache.initialLoad = false
        if (adCache.retryEnabled && adCache.retryCount < adCache.maxRetries) {
            app.conversation.db.LogUtils.log(adCache.logTag, "start delay retryLoadAd ${adCache.unitId}", 4)
            // Exponential backoff: 2^min(maxRetries, attempt) seconds
            val delay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(adCache.maxRetries, ++adCache.retryCount).toDouble()).toLong())
            // retryCount is raised before the delay is computed. The first failure waits 2 s, the
            // second 4 s and the sixth 64 s. A seventh failure finds retryCount equal to
            // maxRetries and takes the final branch.
            val r = adCache.retryCount
            adCache.handler.postDelayed(androidx.core.content.res.a(r, 7, adCache), delay)
        } else {
            adCache.extraListener?.let {
                it.onNativeAdFailed(error)
                analytics.EventTracker.trackPair("cache_ad_used_loading_done", "unitid", u, "success", false.toString().uppercase(Locale.ROOT))
            }
            adCache.listener.onNativeAdFailed(error)
            // Makes isReady false, so the next cache request for this unit replaces the entry.
            adCache.loadFailed = true
            adCache.loadedAd = null
            
            synchronized(adCache.lock) { adCache.lock.a = false }
            adCache.handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onNativeAdClick(ad: nativead.NativeAd) {
        app.conversation.db.LogUtils.log(adCache.logTag, "onNativeAdClick unitid: ${adCache.unitId}", 4)
        adCache.extraListener?.onNativeAdClick(ad)
        adCache.listener.onNativeAdClick(ad)
    }

    override fun onNativeAdChainBeginRun(adError: app.ads.error.AdError2) {
        app.conversation.db.LogUtils.log(adCache.logTag, "onNativeAdChainBeginRun unitid: ${adCache.unitId}", 4)
        adCache.extraListener?.onNativeAdChainBeginRun(adError)
        adCache.listener.onNativeAdChainBeginRun(adError)
    }
}
