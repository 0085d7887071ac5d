package com.google.firebase.sessions

import adcore.AdControllerRegistry
import ads.applovin.AppLovinAdAdapter
import android.content.SharedPreferences
import android.util.Log
import com.applovin.mediation.MaxAd
import com.lanbelor.ads.utils.AdLog
import com.renrafen.lib.config.GlobalConfig

/**
 * App helper of the ad bidding flow: the bidding analysis store (first bid values, the fit-user
 * flag, the recorded bid counter), the MAX revenue of a loaded ad, and the bidding debug log.
 */
object i0_2 {

    private const val TAG = "AdBidding"

    /**
     * The shared preferences of the bidding analysis. The store's own file name is not in the
     * tree; the SDK's ad statistics store (q0_2.g) holds it.
     */
    @JvmStatic
    fun j(): SharedPreferences = q0_2.g(GlobalConfig.getInstance().getGlobalContext())

    /**
     * The first bid value stored for [adType] ("_first_bid_info_" + type, written on the first
     * Facebook bid of that type), or null while none is stored. Bid values are normalized by it.
     */
    @JvmStatic
    fun i(adType: Int): Double? = j().getString("_first_bid_info_$adType", null)?.toDoubleOrNull()

    /**
     * Takes the price of a MAX ad that just loaded: [maxAd]'s revenue is the revenue of one
     * impression in USD, so its eCPM is revenue * 1000. The eCPM becomes the [ad]'s price and the
     * value the [controller]'s dynamic bid is scaled from. A revenue of 0 or less (unknown)
     * changes nothing.
     */
    @JvmStatic
    fun k(ad: AdControllerRegistry, controller: AppLovinAdAdapter, maxAd: MaxAd) {
        val revenue = maxAd.revenue
        if (revenue <= 0.0) return
        val ecpm = revenue * 1000
        ad.ecpm = ecpm
        controller.bidFactor = ecpm
        AdLog.logInfo("MaxAd revenue -> ${controller.placementId}: ecpm = $ecpm")
    }

    /** Debug log line of the bidding flow. */
    @JvmStatic
    fun g(message: String) {
        Log.d(TAG, message)
    }
}
