/*
 * Holds one reward ad load for a unit id, and construction starts that load at once. The result,
 * timings and flags that CacheAdListener and CacheRunnable set decide whether the ad can still be
 * used. isFresh describes a load that is still in progress. isAvailable describes a loaded ad that
 * is still within cacheDuration and has not been closed or started.
 */
package ads.reward.cache

import ad.AmberAdLoader as AdLoader
import android.os.Handler
import android.os.Looper
import app.conversation.db.LogUtils
import lifecycle.ActivityTracker
import loader.AdHolder
import java.util.concurrent.TimeUnit

class RewardAdCache(
    val unitId: String,
    val cacheDuration: Long,    // load完成后广告的有效时间
    val beanListener: LogUtils,
    var externalListener: LogUtils?,  // 非null的话会保存，可以在load到广告后触发
    val retryEnabled: Boolean
) {
    val appId = "YOUR_APP_ID"
    val logTag = "RewardAdCache"
    var rewardAd: AdLoader? = null
    var loading = true
    /**
     * 记录创建时间，超过5min后isFresh返回false
     */
    val createdTime = System.currentTimeMillis()
    /**
     * 广告load完成的时间，用来判断是否过期
     */
    var loadedTime = 0L
    /**
     * Bound to the main looper, so retries and timeouts run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var retryCount = 0
    val maxRetries = 6
    /**
     * 15s，开启重试时不会触发
     */
    val forceReturnDelay = 15000L
    /**
     * 10s，force return之后再等待的超时时间
     */
    val loadTimeout = 10000L
    /**
     * 超时后置为true，之后忽略广告回调
     */
    var destroyed = false

    var activeLoader: AdHolder? = null

    /**
     * Declared before init because property initializers and init blocks run in source order, and
     * createLoader passes this listener to the loader.
     */
    val adListener = CacheAdListener(this)

    var closed = false
    var videoStarted = false

    init {
        activeLoader = createLoader()
        activeLoader?.let {
            it.load()
            // With retries on, no force-return timeout is scheduled, so the load ends only through
            // onAdLoaded or the final onError.
            if (!retryEnabled) {
                handler.postDelayed(CacheRunnable(this, 0), forceReturnDelay)
            }
        }
    }

    val isFresh: Boolean get() {
        // True only while the ad is still loading and the cache is under 5 minutes old, for
        // example a cache created 4 minutes ago that has not finished loading.
        return !(System.currentTimeMillis() - createdTime >= TimeUnit.MINUTES.toMillis(5) || !loading)
    }

    val isAvailable: Boolean
        get() {
            // For example, with a cacheDuration of 3,600,000 ms, an ad loaded 61 minutes ago is no
            // longer available even if it is ready.
            return rewardAd?.isReady() == true && !(System.currentTimeMillis() - loadedTime >= cacheDuration)
                    && !closed && !videoStarted
        }

    fun createLoader(): AdHolder? {
        val activity = ActivityTracker.currentActivityRef?.get()
        // Without a current activity, the load fails at once through both listeners, and no
        // timeout is posted because init skips a null loader.
        if (activity == null) {
            beanListener.onError("activity is null")
            externalListener?.onError("activity is null")
            loading = false
            return null
        }
        LogUtils.log(logTag, "activity: $activity", 4)
        return AdHolder(activity, appId, unitId, adListener)
    }

}
