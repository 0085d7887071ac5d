package app.garlator

import android.util.Log
import app.conversation.db.LogUtils

class PreloadAdLambda(private val manager: AdCacheManager, private val unitId: String) {
    suspend operator fun invoke() {
        // Skips ids that already have an entry, but a pending id has none yet, so the same id can
        // be queued twice; cacheAd then finds it cached.
        if (!manager.cachedAds.containsKey(unitId)) {
            LogUtils.log("RewardAdCacheManager", "put cache ad queue: $unitId", Log.INFO)
            // Suspends until the consumer takes the id, because the channel has no buffer.
            manager.adQueue.send(unitId)
        }
    }
}
