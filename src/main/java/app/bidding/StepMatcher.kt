package app.bidding

import adcore.AdConfig
import controller.AdController2

/**
 * 按 step 顺序放行：已加载成功的最小 step 等于下一个尚未失败的 step 时即为最优。
 */
class StepMatcher : BiddingListener {

    /**
     * 下一个尚未加载失败的 step
     */
    var nextStep = 0
    // 已加载成功的最小 step
    var bestStep = Int.MAX_VALUE
    // 已加载失败的 step 集合
    val loadedSteps = LinkedHashSet<Int>()
    /**
     * Reports whether the latest success lowered bestStep.
     */
    var improved = true

    override fun setBidWinner(controller: AdController2?) {

    }

    override fun onLoadFailure(controller: AdController2) {
        // 记录失败的 step
        val nextSteps = loadedSteps
        nextSteps.add((controller as AdConfig).step)
        // 跳过所有已失败的 step
        while (nextSteps.contains(nextStep)) {
            nextStep++
        }
    }

    override fun onLoadSuccess(controller: AdController2) {
        val step = (controller as AdConfig).step
        // An equal or higher step leaves bestStep unchanged and reports no improvement.
        improved = if (step < bestStep) true else false
        if (improved) {
            bestStep = step
        }
    }

    /**
     * 已加载成功的最小 step 是否就是下一个尚未失败的 step
     */
    override fun isTopRanked(): Boolean {
        // Always false before any success, since bestStep starts at Int.MAX_VALUE.
        return bestStep == nextStep
    }

    override fun isTopUpdated(): Boolean {
        return improved
    }

    // ---- BiddingListener's ad callbacks (first commit; no caller calls them on a load strategy) ----

    /** The same event as [onLoadSuccess]. */
    override fun onAdLoaded(adController: AdController2) = onLoadSuccess(adController)

    /** Impressions do not change the ranking of loads. */
    override fun onAdImpression(adController: AdController2) {}

    /** Clicks do not change the ranking of loads. */
    override fun onAdClicked(adController: AdController2) {}

    /** Ready once the best loaded ad is final. */
    override fun isReady(): Boolean = isTopRanked()

    /** A load strategy holds no time limit. */
    override fun isExpired(): Boolean = false
}
