package adprice

import adcore.AdControllerRegistry

/**
 * The eCPM an ad's revenue is reported with (ImpressionTracker.trackAdRevenue). An ad whose own
 * price is set (a bid or a virtual value, ecpm > 0) keeps it; any other ad is worth the price its
 * controller bids with.
 */
object AdPriceHelper {

    @JvmStatic
    fun refreshEcpm(ad: AdControllerRegistry) {
        if (ad.ecpm <= 0.0) {
            ad.ecpm = ad.controller.bidPrice()
        }
    }

    @JvmStatic
    fun getEcpm(ad: AdControllerRegistry): Double = ad.ecpm
}
