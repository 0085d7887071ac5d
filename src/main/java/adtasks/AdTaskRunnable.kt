package adtasks

import com.lanbelor.ads.utils.AdThreadExecutor
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import norvafen.BidFailureReporter
import norvafen.NorvaFenAd
import norvafen.TaskRunnable

/**
 * Deferred step of an ad's load, chosen by [kind]. Kind 1 (NorvaFenAd): asks Unity for the bid token, then runs
 * the Unity bid request (TaskRunnable case 0, which blocks) on the ad thread pool with that token.
 */
class AdTaskRunnable(val reporter: Any?, val ad: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val failureReporter = reporter as BidFailureReporter
                val norvaFenAd = ad as NorvaFenAd
                UnityAds.getToken(IUnityAdsTokenListener { token ->
                    AdThreadExecutor.INSTANCE.execute(TaskRunnable(norvaFenAd, token, 0, failureReporter))
                })
            }
            else -> throw IllegalArgumentException("AdTaskRunnable kind $kind")
        }
    }
}
