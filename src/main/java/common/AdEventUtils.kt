package common

import util.AdUtils

/** Log and currency helpers of the ad-revenue conversion events (CommonEvent reporting). */
object AdEventUtils {

    @JvmStatic
    fun log(message: String) {
        AdUtils.log(message)
    }

    /**
     * The value of [eventName] in the currency it is reported in, with that currency. The tree has
     * no exchange-rate table, so the value is returned as given, in [currency].
     */
    @JvmStatic
    fun convertCurrency(eventName: String, value: Double, currency: String): Pair<Double, String> {
        log("convertCurrency $eventName: $value $currency (no exchange rates, unchanged)")
        return Pair(value, currency)
    }
}
