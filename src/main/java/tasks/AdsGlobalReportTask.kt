package tasks

import app.ads.banner.BannerAdRenderer
import com.lanbelor.ads.avazusdk.base.AdError

/**
 * A report job run on the SDK executor, whose work depends on [kind]. 12: tells the listener of the
 * banner [owner] that its ad view failed to load with [error].
 */
class AdsGlobalReportTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val error: Any?) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                val renderer = owner as BannerAdRenderer
                renderer.listener?.onAdLoadFailure(renderer.adView, error as AdError?)
            }
            else -> throw IllegalStateException("AdsGlobalReportTask: no job of kind $kind")
        }
    }
}
