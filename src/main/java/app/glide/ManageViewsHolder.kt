package app.glide

import ads.levelchain.AdLoadListener
import app.ads.error.AdError2
import com.lanbelor.ads.data.AdData
import event.AdEvent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Holder of the chain strategy used when no AdMob level chain applies.
 */
object ManageViewsHolder {

    /** A chain strategy that keeps no level state: it ignores every chain event. */
    @JvmField
    val EMPTY: AdLoadListener = object : AdLoadListener {
        override fun notifySelectedAdMobChains(selectedAdMobChains: List<AdData>) = Unit
        override fun notifyLoadStart() = Unit
        override fun notifyAdRequest(ad: AdEvent) = Unit
        override fun notifyAdLoadSuccess(ad: AdEvent) = Unit
        override fun notifyAdLoadFailure(ad: AdEvent, adError: AdError2) = Unit
    }

    /**
     * The network type of [capabilities] as a ConnectivityManager TYPE_* value (WIFI, MOBILE,
     * ETHERNET, VPN, BLUETOOTH), or -1 when it has none of those transports.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(capabilities: NetworkCapabilities): Int = when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectivityManager.TYPE_ETHERNET
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityManager.TYPE_VPN
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityManager.TYPE_BLUETOOTH
        else -> -1
    }
}
