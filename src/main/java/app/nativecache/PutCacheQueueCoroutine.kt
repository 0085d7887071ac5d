package app.nativecache

/**
 * Puts a caching request into the channel unless the unit is already cached.
 */
internal class PutCacheQueueCoroutine(
    private val manager: NativeAdCacheManager,
    private val unitId: String
) {
    /**
     * Skips units already present in the map; because the channel is unbuffered, send suspends
     * until the consumer takes it.
     */
    suspend fun run() {
        if (!manager.adCache.containsKey(unitId)) {
            util.AppUtils.logMessage("put cache ad queue: ", unitId, "NativeAdCacheManager", 4)
            manager.channel.send(unitId)
        }
    }
}
