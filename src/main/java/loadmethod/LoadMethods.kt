package loadmethod

import com.lanbelor.ads.bidding.BiddingSupport

/** Load-method checks of the request loaders. */
object LoadMethods {

    /** True when [loadMethod] is a bidding load method (the SDK's bidding support decides). */
    @JvmStatic
    fun isBidding(loadMethod: Int): Boolean = BiddingSupport.getInstance().isBiddingLoadMethod(loadMethod)
}
