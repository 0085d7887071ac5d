/*
 * Runs manager.cacheAd for one unit directly, without the channel queue that preload uses.
 */
package app.adcache

import kotlinx.coroutines.CoroutineScope

class CacheStartCoroutine(
    private val manager: InterstitialCacheAdManager,
    private val unitId: String,
    private val useOpenAd: Boolean
) {

    suspend fun CoroutineScope.run() {
        manager.cacheAd(unitId, useOpenAd)
    }

}
