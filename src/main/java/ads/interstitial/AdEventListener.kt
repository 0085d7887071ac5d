package ads.interstitial

import app.ads.error.AdError2
import app.nativecache.NativeAdCacheManager
import kotlinx.coroutines.CancellableContinuation
import nativead.NativeAd
import nativead.NativeAdListener
import kotlin.coroutines.resume

/**
 * Listener of a native ad the cache manager loads ahead (NativeAdCacheManager.cacheAd): resumes the waiting
 * [cont] once the load settles (loaded or failed for good); a shown ad leaves the cache, since a shown ad is never
 * reused.
 */
class AdEventListener(
    val unitId: String,
    val cont: CancellableContinuation<Unit>,
    val manager: NativeAdCacheManager
) : NativeAdListener {

    private fun settle() {
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "cache ad loaded: $unitId", 4)
        settle()
    }

    override fun onNativeAdImpression(ad: NativeAd) {
        manager.removeCachedAd(unitId)
    }

    override fun onNativeAdRequest(ad: NativeAd) {
    }

    override fun onNativeAdFailed(error: String) {
        app.conversation.db.LogUtils.log("NativeAdCacheManager", "cache ad failed: $unitId, error: $error", 4)
        settle()
    }

    override fun onNativeAdClick(ad: NativeAd) {
    }

    override fun onNativeAdChainBeginRun(adError: AdError2) {
    }
}
