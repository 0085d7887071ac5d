package app.adcache

import android.util.Log
import app.conversation.db.LogUtils
import kotlinx.coroutines.CoroutineScope

class CachePutCoroutine(
    private val manager: InterstitialCacheAdManager,
    private val unitId: String,
    private val useOpenAd: Boolean
) {

    /**
     * Skips units already in cacheMap; send suspends because the channel has no buffer and waits
     * for the consumer.
     */
    suspend fun CoroutineScope.run() {
        if (manager.cacheMap.containsKey(unitId)) return
        LogUtils.log(
            "InterstitialCacheAdManager",
            "put cache ad queue: $unitId",
            Log.INFO
        )
        manager.channel.send(
            RequestAdModel(unitId, useOpenAd)
        )
    }

}
