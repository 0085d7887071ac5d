/*
 * Runs the two-stage load timeout for a RewardAdCache. Stage 0 stops the active loader's request
 * and schedules stage 1 on the same handler. Stage 1 marks the cache destroyed and sends a timeout
 * error to the external listener. Both stages wait on the cache's handler, so a load result that
 * clears the handler's messages cancels whichever stage is pending.
 */
package ads.reward.cache

import analytics.EventTracker
import app.conversation.db.LogUtils
import loader.ActivityAdManager

class CacheRunnable(val cache: RewardAdCache, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // 第1个runnable：15s到时间。停止loader，10s后发送第2个runnable
                LogUtils.log(cache.logTag, "ad need force return ${cache.unitId}", 4)
                // The way the request is stopped depends on the holder's kind. If there is no
                // active loader, nothing is stopped, but stage 1 is still scheduled.
                cache.activeLoader?.apply {
                    when (kind) {
                        0 -> {
                            val manager = manager as ActivityAdManager
                            synchronized(manager) {
                                manager.stopped = true
                                manager.session?.release()
                                manager.requestLoader.stop()
                            }
                        }

                        else -> {
                            (manager as ActivityAdManager).stopRequest()
                        }
                    }
                }
                // Stage 1 fires loadTimeout (10 s) after this, which is 25 s after the cache was
                // created when forceReturnDelay is 15 s.
                cache.handler.postDelayed(CacheRunnable(cache, 1), cache.loadTimeout)
            }

            else -> {
                // 第2个runnable，再过10s
                // 标记结束，通知外部超时，之后不再持有外部listener
                cache.destroyed = true
                val unitId = cache.unitId
                EventTracker.trackSingle("cache_ad_timeout", "unitid", unitId)

                val errorMsg = "ad load timeout $unitId"
                LogUtils.log(cache.logTag, errorMsg, 4)
                cache.externalListener?.apply {
                    onError("ad load timeout")
                    EventTracker.trackPair("cache_ad_used_loading_done", "unitid", unitId, "success", "false".uppercase())
                }
                // Dropping the listener keeps a later onAdLoaded or onError from reaching it
                // again.
                cache.externalListener = null
            }
        }
    }

}
