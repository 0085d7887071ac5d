/*
 * Internal callback that AdCacheManager.getCachedAd attaches to each new RewardAdCache alongside
 * the caller's listener. It logs each event under the manager's tag and reports the load outcome
 * through EventTracker.
 */
package app.garlator

import analytics.EventTracker
import android.util.Log
import app.conversation.db.LogUtils
import ad.AmberAdLoader as AdLoader

class CacheAdCallback(
    private val unitId: String,
    private val cacheManager: AdCacheManager
) : LogUtils() {

    override fun onAdLoaded(ad: AdLoader?) {
        LogUtils.log(
            "RewardAdCacheManager",
            "ad cached onAdLoaded: $unitId",
            Log.INFO
        )
        // The success value is sent as the text "TRUE" here and "FALSE" on error.
        EventTracker.trackPair("cache_ad_not_used_loading_done",
            "unitid", unitId,
            "success", true.toString().uppercase()
        )
    }

    override fun onError(error: String?) {
        LogUtils.log(
            "RewardAdCacheManager",
            "ad cached onError: $unitId, error: $error",
            Log.INFO
        )

        EventTracker.trackPair("cache_ad_not_used_loading_done",
            "unitid", unitId,
            "success", false.toString().uppercase()
        )

        // Dropping the failed entry means the next getCachedAd for this unit creates a new
        // RewardAdCache instead of waiting on a dead one.
        cacheManager.removeAd(unitId)
    }

    override fun onVideoStarted(ad: AdLoader?) {
        LogUtils.log(
            "RewardAdCacheManager",
            "ad cached onVideoStarted: $unitId",
            Log.INFO
        )
    }

    override fun onVideoCompleted(ad: AdLoader?) {
        LogUtils.log(
            "RewardAdCacheManager",
            "ad cached onVideoStarted: $unitId",
            Log.INFO
        )
        // After playback completes the entry is discarded, so this ad is not handed out again.
        cacheManager.removeAd(unitId)
    }


}
