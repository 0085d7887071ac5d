package app.bidding

import ad.listener.BaseAdLoader
import controller.AdController2

/**
 * A bidding matcher that treats only source id 50025 as a bidding platform. It copies the
 * controllers into a new ArrayList in their given order, without sorting.
 */
class BiddingLoadStrategy(
    loadStrategy: BaseAdLoader, controllers: List<AdController2>
) : BiddingAdMatcher(loadStrategy, controllers) {

    val controllers3 = controllers
    override fun isBiddingPlatform(sourceId: Int): Boolean = sourceId == 50025

    override fun buildSortedList(controllers: List<AdController2>) = ArrayList(controllers)
}
