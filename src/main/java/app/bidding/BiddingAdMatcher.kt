/*
 * Tracks one group of ad controllers through loading and bidding, and decides when each successful
 * bidder is told whether it won or lost. At construction, controllers on bidding platforms go into
 * blinkingBidders and each gets a BiddingSuccessHandler. The other controllers are ranked by step
 * into sortedControllers. When a bid succeeds, the handler moves the bidder into bidResults and,
 * for bidding platforms, into its ranked place. Load success and failure update topController, the
 * ecpm cache and the WinRateGate selector. These events, like setBidWinner, call notifyResults,
 * which sends notifyWin or notifyLoss by rules that depend on loadStrategy.type.
 */
package app.bidding

import com.google.firebase.sessions.MultiFormatEncoder as t0_2
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.ad.adapter.core.SortAlgorithmCore.SortTemplate
import com.lanbelor.ads.utils.AdLog
import adcore.AdConfig
import controller.AdController2
import controller.ChainedAdController
import ad.bidding.FacebookBidController
import ad.listener.BaseAdLoader
import com.lanbelor.ads.ad.adapter.core.SortAlgorithmCore
import app.ads.callback.BiddingAd
import app.ads.callback.ExtensibleAd

/**
 * 单组广告的竞价匹配逻辑：维护广告排序、竞价结果，并向出价广告通知胜负。
 */
open class BiddingAdMatcher(
    val loadStrategy: BaseAdLoader,
    val controllers: List<AdController2>
) : BiddingListener {

    // 已加载成功且排序最靠前的广告
    var topController: AdController2? = null
    // 外部设置的竞价胜出者
    @JvmField
    var bidWinner: AdController2? = null
    // 出价广告竞价成功并重排后执行的回调
    @JvmField
    var onBiddingDone: Runnable? = null
    // 非竞价平台的广告按 step 排序后的列表
    val sortedControllers: MutableList<AdController2>
    // 当前正在竞价中的广告控制器
    val blinkingBidders: LinkedHashSet<AdController2>
    // 存储所有竞价成功的广告
    val bidResults = ArrayList<AdController2>()

    // 最近一次加载成功是否更新了 topController
    var topUpdated = true

    // 用于通知 fb 和谷歌竞价结果
    val statsReporter: WinRateGate

    // 广告出价 ecpm 的缓存
    val ecpmByController = LinkedHashMap<AdController2, Double>()

    // 非竞价平台且 ecpm 大于 0 的广告
    val fallboxBidders: LinkedHashSet<AdController2> = LinkedHashSet(controllers.filter { controller ->
        !isBiddingPlatform((controller as AdConfig).platformId) && ecpmCalculator.computeScore(controller) > 0.0
    })

    /**
     * blinkingBidders must be filled before handlers are attached, because each handler looks the
     * bidding controller up in that set. fallboxBidders is already set here, since property
     * initializers run in declaration order.
     */
    init {
        // 记录那些竞价中的广告
        blinkingBidders = LinkedHashSet(controllers.filter { controller ->
            isBiddingPlatform((controller as AdConfig).platformId)
        })
        // 对广告控制器进行初始排列
        sortedControllers = buildSortedList(controllers)
        // 统计工具
        statsReporter = WinRateGate(controllers)

        // 竞价中的广告出价成功后通知给本类
        val listeners = blinkingBidders.toList()
        // Each bidding-platform controller is cast to BiddingAd, so one that is not a BiddingAd
        // throws ClassCastException during construction.
        for (controller in listeners) {
            (controller as BiddingAd).addListener(BiddingSuccessHandler(this))
        }
    }

    /**
     * 记录竞价胜出者并通知各出价广告结果
     */
    override fun setBidWinner(controller: AdController2?) {
        bidWinner = controller
        // The winner is stored before notifyResults runs. For a loadStrategy.type other than 2, a
        // set winner decides every notice on its own instead of the ranking.
        notifyResults()
    }

    /**
     * 广告加载失败
     */
    override fun onLoadFailure(controller: AdController2) {
        logBidding(controller, "notifyAdLoadFailure=>")
        sortedControllers.remove(controller) // 加载失败的广告需要从 [sortedControllers] 集合中删除
        if (blinkingBidders.remove(controller)) { // 从竞价中的集合移除
            logBidding(controller, "Bidding failure=>")
        }
        // Removing the failed controller first changes the ranks notifyResults compares. For type
        // 2, an emptied blinkingBidders also lets the deferred notices go out.
        notifyResults()

        // 通知 Google 广告加载失败，从候选池删去
        val stats = statsReporter
        // The selector is touched only when the WinRateGate reports fb bidding and has built a
        // selector, and only for controllers w0_2.e accepts; pickBestFbBidder then reruns over
        // what remains.
        if (stats.hasFbBidding) {
            val selector = stats.selector
            if (selector != null) {
                if (w0_2.e(controller)) {
                    val config = controller as AdConfig
                    w0_2.g("GoogleAd notifyAdLoadFailure " + config.platformId + " " + config.name + "," + w0_2.c(controller))
                    selector.fbBidders.remove(controller)
                    selector.pickBestFbBidder()
                }
            }
        }
    }

    /**
     * 广告加载成功
     */
    override fun onLoadSuccess(controller: AdController2) {
        logBidding(controller, "notifyAdLoadSuccess=>")
        val previousTop = topController
        val indexOfPreviousTop = sortedControllers.indexOf(previousTop)
        // indexOf gives -1 for a null topController or a controller missing from the list.
        // Example: with [A, B, C] and top B (1), a load of A (0) replaces B and sets topUpdated,
        // while a load of C (2) keeps B and clears it. With no ranked top every load wins, and a
        // controller outside the list (-1) also replaces a ranked top.
        val indexOfCurrent = sortedControllers.indexOf(controller)

        // 排序比当前 topController 更靠前时替换
        topUpdated = if (indexOfPreviousTop == -1) true else indexOfCurrent < indexOfPreviousTop
        if (topUpdated) topController = controller
        // The ecpm is cached whether or not the controller became top.
        recordEcpm(controller)
        notifyResults()

        // 通知 Google 广告加载成功，进入候选池并择优
        val stats = statsReporter
        if (stats.hasFbBidding) {
            val selector = stats.selector
            if (selector != null) {
                if (w0_2.e(controller)) {
                    val config = controller as AdConfig
                    w0_2.g("GoogleAd notifyAdLoadSuccess " + config.platformId + " " + config.name + "," + w0_2.c(controller))
                    // An accepted controller joins selector.loadedGoogleBidders before the
                    // selector chooses again.
                    selector.loadedGoogleBidders.add(controller)
                    selector.pickBestFbBidder()
                }
            }
        }
    }

    /**
     * 竞价均已结束且 topController 排在首位
     */
    override fun isTopRanked(): Boolean {
        // Example: with sortedControllers [A, B] and no pending bidders, this is true only while A
        // is topController; a pending bidder or an empty list gives false.
        return blinkingBidders.isEmpty() && sortedControllers.isNotEmpty() && topController == sortedControllers[0]
    }

    /**
     * 最近一次加载成功是否更新了 topController
     */
    override fun isTopUpdated(): Boolean {
        return topUpdated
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

    /**
     * Only platform 50043 gets a price; any other controller gets -1. The result is the highest
     * cached ecpm, unless one of the two scaling cases below applies.
     */
    fun computeCompetingPrice(winner: AdController2, isWinner: Boolean): Double {
        if ((winner as AdConfig).platformId != 50043) return -1.0

        // ecpm 缓存中出价最高的一项
        val topEntry = ecpmByController.entries.maxByOrNull { it.value }
        val metric = ecpmCalculator.computeScore(winner)

        // 区分这次通知是赢(win)还是输(loss)
        if (isWinner) {
            // When the highest cached bid comes from platform 50001 and exceeds this controller's
            // own score, the result is 99% of that score. Example: own 2.0 and cached 3.0 give
            // 1.98.
            val winnerPlatformIsPangle = (topEntry?.key as AdConfig?)?.platformId == 50001
            if (winnerPlatformIsPangle && topEntry != null && topEntry.value > metric) {
                return metric * 0.99
            }
        } else {
            // For type 2, the reference winner is topController only under the same test
            // isTopRanked uses; otherwise it is null and the scaling case below cannot apply.
            val winPrice = if (loadStrategy.type != 2) {
                bidWinner
            } else {
                val top = topController
                if (blinkingBidders.isEmpty() && top != null && sortedControllers.isNotEmpty() && top == sortedControllers[0]) {
                    topController
                } else null
            }
            // 胜出者是 Pangle 且缓存最高价低于本广告时上调
            if (winPrice != null && topEntry != null && (winPrice as AdConfig).platformId == 50001 && topEntry.value < metric) {
                // Example: own score 2.0 against a cached maximum of 1.5 gives 2.2.
                return metric * 1.1
            }
        }
        // Falls back to the highest cached ecpm, or -1 when the cache is empty.
        return topEntry?.value ?: -1.0
    }

    fun recordEcpm(controller: AdController2?) {
        if (controller == null) return
        val platform = (controller as AdConfig).platformId
        // 除 50043 外的竞价平台以及 50002 的 ecpm 需加入 ecpmByController 中进行比较
        val canRecord = (platform != 50043 && t0_2.isHandledCode(platform)) || (platform == 50002)
        // Only the first value for a controller is kept, so later calls never refresh it.
        if (!canRecord || controller in ecpmByController) return

        // For platform 50001, an ExtensibleAd is priced by FacebookBidController.getVirtualPrice
        // instead of the calculator's score; the cast throws if the controller is not that type.
        if (platform == 50001 && controller is ExtensibleAd) {
            val extController = controller as ExtensibleAd
            ecpmByController[controller] = (extController as FacebookBidController).getVirtualPrice()
            AdLog.logDebug("Pangle Bidding -> PlatformId = 50001 VirtualEcpm = ${ecpmByController[controller]}")
        } else {
            ecpmByController[controller] = ecpmCalculator.computeScore(controller)
            AdLog.logDebug("Pangle Bidding -> PlatformId = $platform ecpm = ${ecpmByController[controller]}")
        }
    }

    /**
     * This is open, and it decides blinkingBidders, fallboxBidders and reinsertion after a bid,
     * while buildSortedList calls t0_2.isHandledCode directly.
     */
    open fun isBiddingPlatform(id: Int) = t0_2.isHandledCode(id)

    /**
     * 输出竞价日志
     */
    fun logBidding(controller: AdController2?, prefix: String) {
        if (controller == null) return
        // The index is -1 for a controller outside sortedControllers. The printed ecpm is
        // ChainedAdController.ecpm times ecpmRate, so the controller must cast to both AdConfig
        // and ChainedAdController.
        val template = StringBuilder().apply {
            append("BiddingAdMatcher==>").append(prefix).append(" index:")
                .append(sortedControllers.indexOf(controller))
                .append(",step:").append((controller as AdConfig).step)
                .append(",platform:").append(controller.platformName())
                .append(",ecpm:").append((controller as ChainedAdController).ecpm * controller.ecpmRate)
        }
        AdLog.logInfo(template.toString())
    }

    /**
     * 按 step 生成非竞价平台广告的排序
     */
    open fun buildSortedList(controllers: List<AdController2>): ArrayList<AdController2> {
        val originalList = ArrayList<AdController2>()
        // 过滤掉竞价平台的广告
        for (c in controllers) {
            if (!t0_2.isHandledCode((c as AdConfig).platformId)) {
                originalList.add(c)
            }
        }

        // 借助 SortTemplate 得到排序后的 step，再按 step 找回对应的第一个广告
        val templateList = ArrayList<SortTemplate>()
        for (c in originalList) {
            templateList.add(SortTemplate(c))
        }

        // Example: for [X(step 2), Y(step 0), Z(step 2)], returned steps 0, 2, 2 map back to [Y,
        // X, Z].
        val sortedList = SortAlgorithmCore.sortTemplates(templateList)
        val finalControllers = ArrayList<AdController2>()
        for (step in sortedList) {
            val targetStep = step.toInt()
            // Throws if no controller has the step; controllers that share a step resolve in list
            // order, each taken once.
            finalControllers.add(originalList.first { (it as AdConfig).step == targetStep && it !in finalControllers })
        }
        return ArrayList(finalControllers)
    }

    /**
     * bidResults is never cleared here, so each call re-evaluates every successful bidder.
     */
    fun notifyResults() {
        if (bidResults.isEmpty()) return
        val controllers = sortedControllers

        if (loadStrategy.type != 2) {
            // 加载类型不为 2 时，对所有已竞价成功的广告按胜出者或排序通知结果
            val that = topController
            if (that != null) {
                // Iterating a copy keeps the loop intact if bidResults changes during a
                // notification.
                val flow = bidResults.toMutableList()
                for (prev in flow) {
                    if (prev !is BiddingAd) continue
                    var refIsHead = true
                    // With a winner set, exactly that controller gets notifyWin and every other
                    // BiddingAd gets notifyLoss, whatever the ranking.
                    if (bidWinner != null) {
                        if (bidWinner == prev) {
                            computeCompetingPrice(prev, true)
                            prev.notifyWin()
                        } else {
                            computeCompetingPrice(prev, false)
                            prev.notifyLoss()
                        }
                        refIsHead = false // 已有胜出者时不再按排序判断落败
                    }
                    // Without a winner, a bidder ranked after topController loses. Example: top at
                    // 1 and bidder at 3 give a loss. A bidder ranked ahead, or one absent from the
                    // list (-1), gets no notice on this call.
                    if (refIsHead && controllers.indexOf(that) < controllers.indexOf(prev)) {
                        computeCompetingPrice(prev, false)
                        prev.notifyLoss()
                    }
                }
            }
        } else {
            // 加载类型为 2 时，须等所有竞价结束后再通知
            if (blinkingBidders.isEmpty()) {
                val that = topController
                if (that != null) {
                    for (prev in bidResults.toMutableList()) {
                        if (prev is BiddingAd) {
                            // A bidder wins only when it is topController and also first in
                            // sortedControllers. A bidder ranked behind topController loses, and
                            // any other bidder waits for a later call.
                            if (that == prev && controllers[0] == prev) {
                                computeCompetingPrice(prev, true)
                                prev.notifyWin()
                            } else if (controllers.indexOf(that) < controllers.indexOf(prev)) {
                                computeCompetingPrice(prev, false)
                                prev.notifyLoss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is shared with BiddingSuccessHandler and used by the fallboxBidders initializer, so it
     * exists before any instance is built.
     */
    companion object {
        // 计算广告的 ecpm
        val ecpmCalculator = t0_2(9, 0)
    }
}
