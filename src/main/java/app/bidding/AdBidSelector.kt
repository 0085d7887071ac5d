/*
 * Picks, among CreativeNotifier candidates, the one whose controller scores highest under w0_2.c,
 * and tells it whether to request its ad creative while telling every other candidate not to. The
 * decision runs in pickBestFbBidder. The constructor schedules it on the main looper at 3 s and 7
 * s, and other code may also call it. Callers fill candidates and loadedGoogleBidders.
 * notifyWinner rejects a winner that does not beat every loaded Google bidder's score.
 */
package app.bidding

import ad.bidding.FacebookBidController
import controller.AdController2
import android.os.Handler
import android.os.Looper
import com.google.firebase.sessions.w0_2
import enumutil.EnumOrdinals
import app.ads.callback.ExtensibleAd
import util.AppUtils

class AdBidSelector(val controllers: List<AdController2>) {

    companion object {
        /**
         * A single handler on the main looper, so both delayed checks run on the main thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }

    // 几秒内的状态
    var timeSpan: Int = 1

    /**
     * Controllers accepted by w0_2.e. Without a timeout, a winner must score strictly above all of
     * these.
     */
    val fbBidders = controllers.filter {
        w0_2.e(it)
    }.toMutableList()

    // 已加载成功的 google ad(fb 竞价要求ecpm比它们都要大)
    val loadedGoogleBidders = mutableListOf<AdController2>()

    // 用于判断候选是否已全部到齐
    var eligibleCount = controllers.filter {
        // At the first time span, this count must equal candidates.size before a winner is
        // notified.
        w0_2.i(it)
    }.size

    val candidates = mutableListOf<CreativeNotifier>()

    init {
        w0_2.g("TimeSpan:${AppUtils.timeSpanName(timeSpan)} ↓↓↓ \n\b")
        w0_2.g("GoogleAd ecpm如下：${fbBidders.map { w0_2.c(it) }.joinToString(", ")}")

        // The first check raises timeSpan to 2 after 3000 ms. The second raises it to 3 after 7000
        // ms.
        mainHandler.postDelayed({
            timeSpan = 2
            pickBestFbBidder()
        }, 3000L)

        mainHandler.postDelayed({
            timeSpan = 3
            pickBestFbBidder()
        }, 7000L)
    }

    fun pickBestFbBidder() {
        if (candidates.isEmpty()) {
            return;
        }

        // The list is not empty here, so the !! holds. On equal scores maxByOrNull keeps the first
        // candidate.
        val maxFb = candidates.maxByOrNull { w0_2.c(it.controller) }!!
        val fbs: ExtensibleAd? = maxFb.extController
        // 挑选出bidding fb，当开启fb 竞价时。
        if (fbs == null || (fbs as FacebookBidController).isBiddingSupported()) {

            (candidates - maxFb).forEach {
                it.notifyNotRequestAdCreative("because Max(fb_bidding) is bigger than current fb bidding.")
            }

            // 每个useCase 只限制一次 notify，所以后面的操作结果本质都不会生效。
            if (maxFb.notified) {
                return
            }
            // The branch is chosen by EnumOrdinals.ordinalOf(timeSpan). A result other than 0, 1
            // or 2 notifies nobody.
            when (EnumOrdinals.ordinalOf(timeSpan)) {
                // Example: with eligibleCount 3 and only 2 candidates, nothing is notified until
                // the third arrives or a later time span.
                0 -> if (eligibleCount == candidates.size) notifyWinner(maxFb, false)
                1 -> notifyWinner(maxFb, false)
                2 -> notifyWinner(maxFb, true)
            }
        }

    }

    fun notifyWinner(creative: CreativeNotifier, tag: Boolean) {
        // With no loaded Google bidders the bar is -1.0. Example: a candidate at 2.5 against a
        // loaded maximum of 3.0 is refused.
        if (w0_2.c(creative.controller) <= (loadedGoogleBidders.map { w0_2.c(it) }.maxOrNull()
                ?: -1.0)) {
            creative.notifyNotRequestAdCreative("because Max(loaded_google_ad) is bigger than fb bidding.")
            return
        }
        if (tag) {
            creative.notifyRequestAdCreative("because timeout and ecpm is bigger than Max(loaded_google_ad) and the fb is current max(fb_bidding).")
            return
        }
        // Without a timeout, a score that does not exceed every fbBidders score notifies nothing,
        // leaving the decision to a later call.
        if (w0_2.c(creative.controller) > (fbBidders.map { w0_2.c(it) }
                .maxOrNull()
                ?: -1.0)) {
            creative.notifyRequestAdCreative("because ecpm is bigger than Max(loaded or loading Google Ad) and the fb is current max(fb_bidding).")
        }

    }


}
