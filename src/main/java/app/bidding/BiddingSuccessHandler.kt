/*
 * Handles one controller's successful bid on behalf of a BiddingAdMatcher, in three steps that
 * share the matcher's collections. A bid from platform 50001 is first ranked among fallboxBidders,
 * so the bidder can be told the names and scores of its lower and higher neighbours. If the
 * controller is still pending in blinkingBidders, it moves to bidResults and its ecpm is cached. A
 * bidding-platform ad is then inserted into sortedControllers at its step rank before
 * onBiddingDone runs. Last, when fb bidding is active and w0_2.i accepts it, the controller joins
 * the selector's candidates, wrapped in a CreativeNotifier.
 */
package app.bidding

import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.ad.adapter.core.SortAlgorithmCore.SortTemplate
import adcore.AdConfig
import controller.AdController2
import com.lanbelor.ads.ad.adapter.core.SortAlgorithmCore
import app.ads.callback.BiddingAd
import app.bootstrap.SortComparator as SortByKey

/**
 * 单个广告出价成功的回调处理器。
 */
class BiddingSuccessHandler(val matcher: BiddingAdMatcher) {

    fun onBiddingSuccess(controller: AdController2) {
        val platformId = (controller as AdConfig).platformId
        // Pangle 竞价
        if (platformId == 50001) {
            // The matcher's live set is changed, so this bidder stays in fallboxBidders for later
            // neighbour lookups.
            val virtualBidders = matcher.fallboxBidders
            // 加入后排序，找出相邻的出价者
            virtualBidders.add(controller)
            val vBidders = virtualBidders.toMutableList()
            vBidders.sortWith(SortByKey(11))
            val indexOfSelf = vBidders.indexOf(controller)

            // 相邻出价者的名称和 ecpm
            var lowBid: String? = null
            // Example: if SortByKey(11) orders [P, self, Q], lowBid is P and highBid is Q. At
            // either end of the list, the missing side stays null with price -1.
            var lowPrice = -1.0
            var highBid: String? = null
            var highPrice = -1.0

            val ecpmCalculator = BiddingAdMatcher.ecpmCalculator
            val prev = indexOfSelf - 1
            if (prev >= 0) {
                val lowBidder = vBidders[prev] as AdController2
                lowBid = (lowBidder as AdConfig).name
                lowPrice = ecpmCalculator.computeScore(lowBidder)
            }
            val next = indexOfSelf + 1
            if (next < vBidders.size) {
                val highBidder = vBidders[next] as AdController2
                highBid = (highBidder as AdConfig).name
                highPrice = ecpmCalculator.computeScore(highBidder)
            }

            if (controller is BiddingAd) {
                controller.onBidResult(lowBid, lowPrice, highBid, highPrice)
            }
        }

        // 竞价中的广告集合处理逻辑
        val pendingList = matcher.blinkingBidders
        // A controller that is no longer pending skips this block, so a repeated success does not
        // add it to bidResults twice. The loop breaks right after removing the match, because
        // advancing the set's iterator after remove would throw ConcurrentModificationException.
        for (pendingAd in pendingList) {
            if (controller == pendingAd) {
                matcher.logBidding(pendingAd, "Bidding success=>")
                matcher.bidResults.add(pendingAd)
                matcher.recordEcpm(pendingAd)

                // 该广告的竞价已经结束
                pendingList.remove(pendingAd)
                // This uses the overridable isBiddingPlatform, the same test that filled
                // blinkingBidders.
                val shouldReorder = matcher.isBiddingPlatform((pendingAd as AdConfig).platformId)
                if (shouldReorder) {
                    // 平台是出价广告，需按 step 插入已排序列表
                    val orderedList = matcher.sortedControllers

                    // 借助 SortTemplate 查找插入位置；不存在时按排序后的 step 顺序定位
                    val templateList = ArrayList<SortTemplate>()
                    for (ad in orderedList) {
                        templateList.add(SortTemplate(ad))
                    }
                    val tplForInsert = SortTemplate(pendingAd)
                    // If an equal template is already in the list, its index is used directly, and
                    // add then places the new ad ahead of that one.
                    var index = templateList.indexOf(tplForInsert)

                    if (index < 0) {
                        // Otherwise the new template is ranked together with the current ones, and
                        // its position becomes the index. Example: current steps [0, 3] plus step
                        // 2, returned as 0, 2, 3, give index 1.
                        val tempList = templateList.toMutableList()
                        tempList.add(tplForInsert)
                        val sortedTempList = ArrayList<SortTemplate>()
                        for (step in SortAlgorithmCore.sortTemplates(tempList)) {
                            val stepValue = step.toInt()
                            // Throws NoSuchElementException if a returned step matches no
                            // template; templates that share a step are taken in list order, each once.
                            sortedTempList.add(tempList.first { it.step == stepValue && sortedTempList.none { taken -> taken === it } })
                        }
                        index = sortedTempList.indexOf(tplForInsert)
                    }

                    // Keeping sortedControllers in template order matters, because onLoadSuccess
                    // and notifyResults read ranks from it.
                    orderedList.add(index, pendingAd)
                }

                // The callback runs after insertion, so it sees the updated ranking.
                if (shouldReorder) {
                    // 出价广告竞价成功后触发回调
                    matcher.onBiddingDone?.run()
                }
                break
            }
        }

        // 满足 w0_2.i 的广告出价成功后加入 AdBidSelector.fbBidders 并重新择优
        val stats = matcher.statsReporter
        // This runs for every bid success, whether or not the controller was still pending.
        if (stats.hasFbBidding) {
            if (w0_2.i(controller)) {
                val selector = stats.selector
                if (selector != null) {
                    w0_2.g("notifyBiddingSuccess " + controller.platformName() + "," + controller.name + ",ecpm:" + w0_2.c(controller))
                    selector.candidates.add(CreativeNotifier(controller))
                    selector.pickBestFbBidder()
                }
            }
        }
    }
}
