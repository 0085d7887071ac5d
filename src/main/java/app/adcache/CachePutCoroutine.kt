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
     * Skips units whose cached ad is still loading or ready (an expired or failed entry is
     * queued again); send suspends because the channel has no buffer and waits for the consumer.
     */
    suspend fun CoroutineScope.run() {
        if (manager.cacheMap[unitId]?.run { isLoadWindowOpen || isReady } == true) return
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
