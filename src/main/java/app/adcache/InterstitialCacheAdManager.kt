/*
 * Keeps at most one CachedAd per unit id in a concurrent map and loads them one at a time. preload
 * sends a RequestAdModel into an unbuffered channel. A single coroutine started in init receives
 * each request and awaits cacheAd before taking the next, so loads run in sequence. cacheAd reuses
 * a live entry or evicts it and puts a fresh one in its place.
 */
package app.adcache

import adswitch.AdSwitch as AdCacheConfig
import ads.interstitial.CacheLoadListener
import android.util.Log
import app.conversation.db.LogUtils
import app.voice.AppScopes
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import resources.ResourceIds
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class InterstitialCacheAdManager() {
    /**
     * Channel() with no capacity is a rendezvous channel, so each send waits until the consumer
     * loop receives.
     */
    val channel = Channel<RequestAdModel>()
    val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(30L)
    val cacheMap = ConcurrentHashMap<String, CachedAd>()

    init {
        AppScopes.scope.launch {
            channel.consumeEach { (unitId, useOpenAd) ->
                cacheAd(unitId, useOpenAd)
            }
        }
    }

    /** Queues [unitId] for caching on the IO scope (see CachePutCoroutine); a unit still loading or ready is skipped. */
    fun preload(unitId: String, useOpenAd: Boolean = false) {
        scope.launch {
            with(CachePutCoroutine(this@InterstitialCacheAdManager, unitId, useOpenAd)) { run() }
        }
    }

    suspend fun cacheAd(unitId: String, useOpenAd: Boolean) {
        if (!AdCacheConfig.enabled) return
        // The continuation is resumed here only when a live entry exists. Otherwise it goes to
        // CacheLoadListener, and this call returns only when that listener resumes it or the
        // coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            LogUtils.log(
                "InterstitialCacheAdManager",
                "start cache ad: $unitId",
                Log.INFO
            )
            val cachedAd = cacheMap[unitId]
            // closed is checked on its own because isLoadWindowOpen ignores it, so a closed entry
            // that still has loading set would otherwise count as live.
            if (cachedAd != null && !cachedAd.closed && (cachedAd.isLoadWindowOpen || cachedAd.isReady)) {
                LogUtils.log(
                    "InterstitialCacheAdManager",
                    "already cache ad: $unitId",
                    Log.INFO
                )
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // Evicting first marks the old object closed, so anything still holding it sees
            // isReady as false before the map slot is replaced.
            evict(unitId)
            cacheMap[unitId] = CachedAd(
                unitId = unitId,
                useLoggingConfig = useOpenAd,
                expireMillis = cacheTimeoutMillis,
                beanListener = CacheLoadListener(
                    unitId,
                    this@InterstitialCacheAdManager,
                    continuation
                ),
                retryEnabled = true
            )
        }
    }

    fun evict(unitId: String) {
        cacheMap[unitId]?.apply {
            closed = true
            loadedAd = null
            adManager = null
        }
        cacheMap.remove(unitId)
    }

    companion object {
        /**
         * preload launches on this scope, while the consumer loop runs on AppScopes.scope.
         */
        val scope by lazy(ResourceIds.ioHandlerProvider)

        /** The one manager that holds the cached interstitials; created on first use. */
        val instance by lazy { InterstitialCacheAdManager() }

        /** True when the cached interstitial of unitId is loaded, unexpired and not yet shown. */
        fun isAdReady(unitId: String): Boolean = instance.cacheMap[unitId]?.isReady == true
    }
}
