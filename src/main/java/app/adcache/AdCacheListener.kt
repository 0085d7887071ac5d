/*
 * Receives the ad callbacks for one CachedAd, updates that entry's state, and forwards each event
 * to the optional listener and then to beanListener. onAdShown is the success path. It stores the
 * wrapper and the load time, and clears loading and the retry count. onError either schedules a
 * delayed reload on the main-thread handler or, once retries are used up or disabled, closes the
 * entry. onAdClicked also closes the entry, and onAdExpired marks the impression as logged; both
 * make isReady false.
 */
package app.adcache

import analytics.EventTracker
import android.util.Log
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AdCacheListener(
    val cachedAd: CachedAd
) : AdEventListener {
    override fun onAdLoaded(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(cachedAd.tag, "onAdRequest unitid: ${cachedAd.unitId}", Log.INFO)
        cachedAd.listener?.apply {
            onAdLoaded(adNetworkWrapper)
        }
        cachedAd.beanListener.onAdLoaded(adNetworkWrapper)
    }

    override fun onAdClicked(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(cachedAd.tag, "onAdClose unitid: ${cachedAd.unitId}", Log.INFO)
        cachedAd.listener?.apply {
            onAdClicked(adNetworkWrapper)
        }
        cachedAd.beanListener.onAdClicked(adNetworkWrapper)
        // With closed set, cacheAd no longer treats the unit as live, so the next request evicts
        // this entry and builds a new CachedAd.
        cachedAd.closed = true
        cachedAd.loadedAd = null
        cachedAd.adManager = null
    }

    override fun onAdClosed(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(cachedAd.tag, "onAdClicked unitid: ${cachedAd.unitId}", Log.INFO)
        cachedAd.listener?.apply {
            onAdClosed(adNetworkWrapper)
        }
        cachedAd.beanListener.onAdClosed(adNetworkWrapper)
    }

    override fun onAdShown(adNetworkWrapper: AbstractActivityAd?) = with(cachedAd) {
        LogUtils.log(tag, "onAdLoaded unitid: $unitId", Log.INFO)
        // A positive retryCount means a scheduled retry produced this result, so the outcome is
        // reported before the count resets.
        if (retryCount > 0) {
            EventTracker.trackTriple(
                "cache_ad_retry_result",
                "unitid", unitId,
                "retry", retryCount.toString(),
                "success", true.toString().uppercase()
            )
        }
        loading = false
        retryCount = 0
        loadedAd = adNetworkWrapper
        loadedTime = System.currentTimeMillis()
        // The used_loading_done event is sent only when a listener is attached; otherwise only
        // beanListener hears the result.
        listener?.apply {
            onAdShown(adNetworkWrapper)
            EventTracker.trackPair(
                "cache_ad_used_loading_done",
                "unitid", unitId,
                "success", true.toString().uppercase()
            )
        }
        beanListener.onAdShown(adNetworkWrapper)
    }

    override fun onAdExpired(adNetworkWrapper: AbstractActivityAd?) {
        LogUtils.log(cachedAd.tag, "onLoggingImpression unitid: ${cachedAd.unitId}", Log.INFO)
        cachedAd.impressionLogged = true
        cachedAd.listener?.apply {
            onAdExpired(adNetworkWrapper)
        }
        cachedAd.beanListener.onAdExpired(adNetworkWrapper)
    }

    override fun onError(error: String?) {
        with(cachedAd) {
            LogUtils.log(tag, "onError unitid: $unitId", Log.INFO)
            if (retryCount > 0) {
                EventTracker.trackTriple(
                    "cache_ad_retry_result",
                    "unitid", unitId,
                    "retry", retryCount.toString(),
                    "success", false.toString().uppercase()
                )
            }
            loading = false
            // Retries happen while retryCount is 0 to 5, so a load gets at most six retries, with
            // delays of 2, 4, 8, 16, 32 and 64 seconds. The seventh error in a row falls through
            // to the final failure path.
            if (retryEnabled && retryCount < maxRetries) {
                LogUtils.log(tag, "start delay retryLoadAd $unitId", Log.INFO)
                // Exponential back-off: 2^retry seconds, capped at maxRetries
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    (2.0.pow(min(maxRetries, ++retryCount).toDouble())).toLong()
                )
                // The count is copied before posting, so the delayed log shows this attempt's
                // number.
                val retry = retryCount
                handler.postDelayed({
                    // A new manager is built for each retry. If there is no current activity,
                    // createAdManager reports the error itself and returns null, and loadAd is
                    // skipped.
                    adManager = createAdManager()
                    adManager?.loadAd()
                    LogUtils.log(tag, "loading in retry: $retry  $unitId", Log.INFO)
                }, delayMillis)
                // Returning here hides intermediate failures, so listeners hear only the last
                // outcome.
                return
            }
            listener?.apply {
                onError(error)
                EventTracker.trackPair(
                    "cache_ad_used_loading_done",
                    "unitid", unitId,
                    "success", false.toString().uppercase()
                )
            }
            beanListener.onError(error)
            closed = true
            loadedAd = null
            adManager = null
        }
    }

}
