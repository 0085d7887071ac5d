package app.validation

import android.net.NetworkCapabilities

/**
 * Classifies a network by its transport.
 */
object SizeValidator {

    private val TRANSPORTS = intArrayOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN,
        NetworkCapabilities.TRANSPORT_BLUETOOTH,
        NetworkCapabilities.TRANSPORT_WIFI_AWARE,
        NetworkCapabilities.TRANSPORT_LOWPAN,
    )

    /**
     * Returns the first transport (NetworkCapabilities.TRANSPORT_*) the network uses, Wi-Fi before
     * cellular, or -1 when it reports none of them.
     */
    @JvmStatic
    fun getNetworkType(capabilities: NetworkCapabilities): Int =
        TRANSPORTS.firstOrNull { capabilities.hasTransport(it) } ?: -1
}
