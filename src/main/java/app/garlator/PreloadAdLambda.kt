package app.garlator

import android.util.Log
import app.conversation.db.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PreloadAdLambda(private val manager: AdCacheManager, private val unitId: String) :
    suspend (CoroutineScope) -> Unit {

    /** The form a coroutine launch builds; [completion] is not used. */
    constructor(manager: AdCacheManager, unitId: String, completion: Continuation<*>?) : this(manager, unitId)

    /** Run as a launched coroutine's block: queues the ad unit as [invoke] does. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
