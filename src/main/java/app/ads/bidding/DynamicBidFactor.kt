/*
 * Caches the remote config string for lib_ad_dynamic_bid_factor and the name-to-factor map parsed
 * from it, reparsing only when refreshFactors, which first runs when the object is initialised,
 * sees a different string.
 */
package app.ads.bidding

import app.ads3.RemoteConfigHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbelor.ads.utils.AdLog

/**
 * Bid factors parsed from the `lib_ad_dynamic_bid_factor` remote config value.
 * */
object DynamicBidFactor {

    var configJson: String? = null
    var factors: Map<String, Double> = mapOf()

    init {
        refreshFactors()
    }

    fun refreshFactors() {
        val json = RemoteConfigHelper.getRemoteConfigString("lib_ad_dynamic_bid_factor")
        if (configJson != json) {
            configJson = json
            AdLog.logDebug("DynamicBidFactor ==> json config: $configJson")
            // The empty string is cached before returning, so the previous factors stay and later
            // identical calls do nothing; a parse failure also keeps the previous factors.
            if (configJson?.isEmpty() == true) {
                AdLog.logError("DynamicBidFactor ==> config json is empty", null)
                return
            }
            try {
                factors = Gson().fromJson(configJson, object : TypeToken<Map<String, Double>>() {}.type)
            } catch (e: Exception) {
                AdLog.logError("DynamicBidFactor ==> ERROR json format: ${e.message}", null)
            }
        }
    }

}
