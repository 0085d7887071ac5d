package ad.applovin

import com.applovin.biddingkit.gen.Bid
import com.applovin.biddingkit.waterfall.WaterfallEntry

/** The waterfall entry that won the display: the winning [bid], its price and the bidder's name. */
class WinningBid(val bid: Bid?, val price: Double, val entryName: String?) : WaterfallEntry
