package androidx.core.content.res

import ads.reward.cache.RewardAdCache
import android.util.Log
import app.conversation.db.LogUtils
import app.nativecache.NativeAdCache

/**
 * The delayed retry of an ad cache whose load failed (posted on the cache's handler with
 * exponential back-off): builds a fresh loader and loads again. [retry] is the attempt number at
 * the time the retry was scheduled (for the log); [kind] picks the cache type:
 * 7 = [NativeAdCache] (owner), 8 = [RewardAdCache] (owner).
 */
class a(private val retry: Int, private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val cache = owner as NativeAdCache
                // A fresh loader: createLoader reports an error and returns null without an activity.
                cache.loader = cache.createLoader()
                cache.loader?.load()
                LogUtils.log(cache.logTag, "loading in retry: $retry  ${cache.unitId}", Log.INFO)
            }
            else -> {
                val cache = owner as RewardAdCache
                cache.activeLoader = cache.createLoader()
                cache.activeLoader?.load()
                LogUtils.log(cache.logTag, "loading in retry: $retry  ${cache.unitId}", Log.INFO)
            }
        }
    }
}
