/*
 * Keeps one ad cache entry per unit id and loads entries one request at a time. Unit ids are sent
 * into a channel, and a single coroutine started at construction takes them in order and calls
 * cacheAd. For a new entry, cacheAd suspends until the continuation given to the entry's listener
 * is resumed, so the next unit waits for the previous one. An entry is replaced only when it has
 * failed, or when it is neither ready nor still in its initial load.
 */
package app.nativecache

import ad.dialog.AdSettings
import ads.interstitial.AdEventListener
import app.voice.AppScopes
import com.bumptech.glide.i_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lazyutil.LazyFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class NativeAdCacheManager {

    /**
     * Created without capacity, so send suspends until the consumer takes the id.
     */
    val channel: Channel<String> = Channel()
    /**
     * Passed as each entry's cacheDuration, so an ad loaded more than 30 minutes ago no longer
     * counts as ready.
     */
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(30)
    val adCache: ConcurrentHashMap<String, NativeAdCache> = ConcurrentHashMap()
    val viewBinderFactory: i_2 = i_2(5)

    init {
        AppScopes.appScope.launch {
            CacheChannelConsumer(this@NativeAdCacheManager).consume()
        }
    }

    fun preloadDefaultAd() {
        AppScopes.appScope.launch {
            PutCacheQueueCoroutine(this@NativeAdCacheManager, "27640").run()
        }
    }

    /** The layout creators of the cached units (the same provider as [viewBinderFactory]). */
    val configProvider: i_2
        get() = viewBinderFactory

    /** The cache entries by unit id (the same map as [adCache]). */
    val caches: ConcurrentHashMap<String, NativeAdCache>
        get() = adCache

    /** Drops the unit's entry; the same as [removeCachedAd]. */
    fun clearCache(unitId: String) = removeCachedAd(unitId)

    fun removeCachedAd(unitId: String) {
        // The entry is marked failed and emptied before it leaves the map, so code still holding
        // it sees it as not ready, and its pending retries are cancelled.
        adCache[unitId]?.apply {
            loadFailed = true
            loadedAd = null
            synchronized(lock) {
                lock.a = false
            }
            handler.removeCallbacksAndMessages(null)
        }
        adCache.remove(unitId)
    }

    companion object {
        @JvmField
        val scope = LazyFactory.create { NativeAdCacheManager() }

        suspend fun cacheAd(manager: NativeAdCacheManager, unitId: String): Unit {
            val timeout = manager.timeoutMillis
            // With caching off, returns at once without suspending or touching the map.
            if (!AdSettings.cacheEnabled) {
                return
            }
            suspendCancellableCoroutine<Unit> { cont ->
                app.conversation.db.LogUtils.log("NativeAdCacheManager", "start cache ad: $unitId", 4)
                val existingCache = manager.adCache[unitId]
                val isCurrentlyLoading = existingCache != null &&
                        !existingCache.loadFailed &&
                        (existingCache.isInitialLoading || existingCache.isReady())

                if (isCurrentlyLoading) {
                    util.AppUtils.logMessage("already cache ad: ", unitId, "NativeAdCacheManager", 4)
                    cont.resume(Unit)
                } else {
                    // Clears a failed or expired entry first so its pending retries stop; the
                    // constructor below starts the new load right away.
                    manager.removeCachedAd(unitId)
                    val adCacheEntry = NativeAdCache(
                        unitId = unitId,
                        cacheDuration = timeout,
                        viewBinderCreator = manager.viewBinderFactory.a(unitId),
                        listener = AdEventListener(unitId, cont, manager),
                        extraListener = null,
                        retryEnabled = true
                    )
                    manager.adCache[unitId] = adCacheEntry
                }
            }
        }
    }
}
