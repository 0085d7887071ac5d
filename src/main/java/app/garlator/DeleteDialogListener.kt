package app.garlator

import ad.AmberAdLoader
import app.conversation.db.LogUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The listener of a reward ad cache that the preload queue started (AdCacheManager.cacheAd): it
 * logs and reports the result as [CacheAdCallback] does, then resumes the queue's continuation
 * once the load has finished (loaded or failed), so the next queued unit id can start.
 */
class DeleteDialogListener(
    private val unitId: String,
    private val cacheManager: AdCacheManager,
    private val cont: CancellableContinuation<Unit>
) : LogUtils() {

    private val report = CacheAdCallback(unitId, cacheManager)

    override fun onAdLoaded(ad: AmberAdLoader?) {
        report.onAdLoaded(ad)
        resumeQueue()
    }

    override fun onError(error: String?) {
        report.onError(error)
        resumeQueue()
    }

    override fun onVideoStarted(ad: AmberAdLoader?) {
        report.onVideoStarted(ad)
    }

    override fun onVideoCompleted(ad: AmberAdLoader?) {
        report.onVideoCompleted(ad)
    }

    /** The continuation may be resumed only once; a second result is ignored. */
    private fun resumeQueue() {
        if (cont.isActive) cont.resume(Unit)
    }
}
