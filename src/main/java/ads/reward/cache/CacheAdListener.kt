/*
 * Receives the reward ad loader's callbacks for one RewardAdCache, updates that cache's state and
 * passes each event to the cache's bean listener and, when there is one, its external listener.
 * Playback events (request, start, complete, reward, click and close) are dropped once the timeout
 * runnable has destroyed the cache. Load success and failure still reach the bean listener after
 * that. A load failure can schedule a delayed retry on the cache's main-thread handler, and each
 * final result clears the pending handler messages so a queued timeout or retry cannot fire later.
 */
package ads.reward.cache

import ad.AmberAdLoader as AdLoader
import analytics.EventTracker
import app.conversation.db.LogUtils
import util.AppUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class CacheAdListener(val cache: RewardAdCache): LogUtils() {

    /**
     * Setting videoStarted makes RewardAdCache.isAvailable false, so an ad that has started
     * playing is not offered again.
     */
    override fun onVideoStarted(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onVideoStarted unitid: ${cache.unitId}", 4)
        cache.videoStarted = true
        cache.externalListener?.onVideoStarted(ad)
        cache.beanListener.onVideoStarted(ad)
    }

    override fun onAdRequest(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onAdRequest unitid: ${cache.unitId}", 4)
        cache.externalListener?.onAdRequest(ad)
        cache.beanListener.onAdRequest(ad)
    }

    override fun onVideoCompleted(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onVideoCompleted unitid: ${cache.unitId}", 4)
        cache.externalListener?.onVideoCompleted(ad)
        cache.beanListener.onVideoCompleted(ad)
    }

    override fun onRewarded(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onRewarded unitid: ${cache.unitId}", 4)
        cache.externalListener?.onRewarded(ad)
        cache.beanListener.onRewarded(ad)
    }

    override fun onAdClicked(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onAdClicked unitid: ${cache.unitId}", 4)
        cache.externalListener?.onAdClicked(ad)
        cache.beanListener.onAdClicked(ad)
    }

    override fun onAdClose(ad: AdLoader?) {
        if (cache.destroyed) return
        LogUtils.log(cache.logTag, "onAdClose unitid: ${cache.unitId}", 4)
        cache.externalListener?.onAdClose(ad)
        cache.beanListener.onAdClose(ad)
        // A set closed flag and a cleared rewardAd each make isAvailable false. Clearing the
        // handler drops any pending retry or timeout runnable.
        cache.closed = true
        cache.rewardAd = null
        cache.handler.removeCallbacksAndMessages(null)
    }

    override fun onAdLoaded(ad: AdLoader?) {
        // Cancels the force-return and timeout runnables posted by RewardAdCache and
        // CacheRunnable, so a late timeout never follows a successful load.
        cache.handler.removeCallbacksAndMessages(null)
        val unitId = cache.unitId
        LogUtils.log(cache.logTag, "onAdLoaded unitid: $unitId", 4)

        if (cache.retryCount > 0) {
            EventTracker.trackTriple("cache_ad_retry_result", "unitid", unitId, "retry", cache.retryCount.toString(), "success", "true".uppercase())
        }
        cache.loading = false
        cache.retryCount = 0
        cache.rewardAd = ad
        // loadedTime starts the cacheDuration window that isAvailable checks.
        cache.loadedTime = System.currentTimeMillis()
        cache.beanListener.onAdLoaded(ad)
        // The bean listener has already been told. The external listener hears about the load only
        // if the timeout has not already sent it an error.
        if (!cache.destroyed) {
            cache.externalListener?.let {
                it.onAdLoaded(ad)
                EventTracker.trackPair("cache_ad_used_loading_done", "unitid", unitId, "success", "true".uppercase())
            }
        }
    }

    override fun onError(msg: String?) {
        cache.handler.removeCallbacksAndMessages(null)
        val unitId = cache.unitId
        LogUtils.log(cache.logTag, "onError unitid: $unitId", 4)

        if (cache.retryCount > 0) {
            EventTracker.trackTriple("cache_ad_retry_result", "unitid", unitId, "retry", cache.retryCount.toString(), "success", "false".uppercase())
        }
        cache.loading = false
        // The delay doubles with each attempt. retryCount goes from 1 to 6, giving 2, 4, 8, 16, 32
        // and 64 seconds. Once retryCount reaches maxRetries (6), the next error goes to the final
        // branch.
        if (cache.retryEnabled && cache.retryCount < cache.maxRetries) {
            AppUtils.logMessage("start delay retryLoadAd ", unitId, cache.logTag, 4)
            val delaySeconds = 2.0.pow(min(cache.maxRetries, ++cache.retryCount)).toLong()
            val delayMs = TimeUnit.SECONDS.toMillis(delaySeconds)
            cache.handler.postDelayed(androidx.core.content.res.a(cache.retryCount, 8, cache), delayMs)
        } else {
            // Final failure uses the same external-listener check as onAdLoaded, then marks the
            // cache closed so isAvailable stays false.
            if (!cache.destroyed) {
                cache.externalListener?.let {
                    it.onError(msg)
                    EventTracker.trackPair("cache_ad_used_loading_done", "unitid", unitId, "success", "false".uppercase())
                }
            }
            cache.beanListener.onError(msg)
            cache.closed = true
            cache.rewardAd = null
            cache.handler.removeCallbacksAndMessages(null)
        }
    }

}
