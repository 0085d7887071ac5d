package app.garlator

import adswitch.AdSwitch as AdFlags
import ads.reward.cache.RewardAdCache
import android.util.Log
import app.conversation.db.LogUtils
import app.voice.AppScopes
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps at most one reward ad cache per unit id, filled one unit at a time from a single queue.
 */
class AdCacheManager {

    val cachedAds = ConcurrentHashMap<String, RewardAdCache>()

    // Unit ids waiting to be cached; they are handled one after another.
    val adQueue = Channel<String>()

    /**
     * Thirty minutes, passed to every new RewardAdCache as its timeout.
     */
    val cacheTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(30)

    init {
        AppScopes.scope.launch {
            // One consumer for the whole queue: cacheAd suspends until its continuation resumes,
            // so the next unit id waits for the current load to finish.
            adQueue.consumeEach { unitId ->
                cacheAd(unitId)
            }
        }
    }

    private suspend fun cacheAd(unitId: String) {
        // When ads are disabled the id is dropped, not kept for later.
        if (!AdFlags.enabled) return

        return suspendCancellableCoroutine<Unit> { cont ->
            LogUtils.log(
                "RewardAdCacheManager",
                "start cache ad: $unitId",
                Log.INFO
            )

            val existing = cachedAds[unitId]
            // An entry counts as cached only while it is not closed and is either fresh or
            // available; anything else is removed and loaded again.
            if (existing != null && !existing.closed && (existing.isFresh || existing.isAvailable)) {
                LogUtils.log(
                    "RewardAdCacheManager",
                    "already cache ad: $unitId",
                    Log.INFO
                )
                // Resuming here releases the queue at once, since no load is started.
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }

            // Closes and clears any stale entry first so its pending handler callbacks cannot act
            // on a replaced cache.
            removeAd(unitId)
            // The continuation is handed to the listener; if it is never resumed, every later unit
            // id stays queued.
            cachedAds[unitId] = RewardAdCache(
                unitId,
                cacheTimeoutMillis,
                DeleteDialogListener(
                    unitId,
                    this,
                    cont,
                ),
                null,
                true
            )
        }
    }

    /**
     * Queues unitId for caching; the single queue consumer loads it after the units already
     * waiting (a unit that is still cached is skipped there). The queue has no buffer, so the
     * send waits in the app scope until the consumer takes it.
     */
    fun preloadAd(unitId: String) {
        AppScopes.scope.launch {
            adQueue.send(unitId)
        }
    }

    /**
     * Hands the cached ad of [unitId] to [listener]: a loaded, unexpired entry reports it at once;
     * an entry still loading reports to [listener] when it finishes; otherwise a new entry starts
     * loading for [listener] (no retries, so its load timeout applies). With ads switched off
     * nothing loads and [onUnavailable] runs. Later events of the ad (video, reward, close) reach
     * [listener] as the entry's external listener.
     */
    fun getCachedAd(unitId: String, listener: LogUtils, onUnavailable: () -> Unit) {
        if (!AdFlags.enabled) {
            onUnavailable()
            return
        }
        val existing = cachedAds[unitId]
        if (existing != null && !existing.closed && existing.isAvailable) {
            LogUtils.log("RewardAdCacheManager", "use cached ad: $unitId", Log.INFO)
            existing.externalListener = listener
            listener.onAdLoaded(existing.rewardAd)
            return
        }
        if (existing != null && !existing.closed && existing.isFresh) {
            LogUtils.log("RewardAdCacheManager", "wait for cached ad: $unitId", Log.INFO)
            existing.externalListener = listener
            return
        }
        removeAd(unitId)
        cachedAds[unitId] = RewardAdCache(unitId, cacheTimeoutMillis, CacheAdCallback(unitId, this), listener, false)
    }

    /**
     * Marks the entry closed and drops its ad and callbacks before removing it, so code still
     * holding the object sees it as closed.
     */
    fun removeAd(unitId: String) {
        cachedAds[unitId]?.let {
            it.closed = true
            it.rewardAd = null
            it.handler.removeCallbacksAndMessages(null)
        }
        cachedAds.remove(unitId)
    }

    companion object {
        val instance by lazy {
            AdCacheManager()
        }
    }
}
