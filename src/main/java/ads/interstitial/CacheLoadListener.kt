package ads.interstitial

import android.util.Log
import app.adcache.InterstitialCacheAdManager
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The listener of an interstitial cache entry that the cache queue started
 * (InterstitialCacheAdManager.cacheAd): logs the entry's events and resumes the queue's
 * continuation once the load has finished (loaded or failed), so the next queued unit can start. A
 * failed entry is evicted, so a later cache request for the unit loads it again (as the reward
 * cache's CacheAdCallback does). The events come under the SDK's shifted names (see
 * app.adcache.AdCacheListener): onAdShown = loaded.
 */
class CacheLoadListener(
    private val unitId: String,
    private val manager: InterstitialCacheAdManager,
    private val cont: CancellableContinuation<Unit>
) : AdEventListener {

    private val tag = "InterstitialCacheAdManager"

    override fun onAdLoaded(ad: AbstractActivityAd?) {
        LogUtils.log(tag, "ad cached onAdRequest: $unitId", Log.INFO)
    }

    override fun onError(error: String?) {
        LogUtils.log(tag, "ad cached onError: $unitId, error: $error", Log.INFO)
        manager.evict(unitId)
        resumeQueue()
    }

    override fun onAdClicked(ad: AbstractActivityAd?) {
        LogUtils.log(tag, "ad cached onAdClose: $unitId", Log.INFO)
    }

    override fun onAdClosed(ad: AbstractActivityAd?) {
        LogUtils.log(tag, "ad cached onAdClicked: $unitId", Log.INFO)
    }

    override fun onAdShown(ad: AbstractActivityAd?) {
        LogUtils.log(tag, "ad cached onAdLoaded: $unitId", Log.INFO)
        resumeQueue()
    }

    override fun onAdExpired(ad: AbstractActivityAd?) {
        LogUtils.log(tag, "ad cached onLoggingImpression: $unitId", Log.INFO)
    }

    /** The continuation may be resumed only once; a second result is ignored. */
    private fun resumeQueue() {
        if (cont.isActive) cont.resume(Unit)
    }
}
