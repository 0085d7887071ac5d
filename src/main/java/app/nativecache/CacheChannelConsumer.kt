package app.nativecache

import kotlinx.coroutines.channels.consumeEach

/**
 * Consumes messages from the channel and initiates caching.
 */
internal class CacheChannelConsumer(
    private val manager: NativeAdCacheManager
) {
    /**
     * Handles unit ids one at a time; each cacheAd suspends until that load settles.
     */
    suspend fun consume() {
        manager.channel.consumeEach { unitId ->
            NativeAdCacheManager.cacheAd(manager, unitId)
        }
    }
}
