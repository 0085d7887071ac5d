/*
 * Network callback that, once a network becomes available on API 24 or later, asks the ad SDK to
 * gather consent and show its form, then unregisters the callback stored in the companion instance
 * and clears it.
 */
package ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.AmberAdSdkImpl
import com.lanbelor.ads.utils.AdLog

class AmberNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        AdLog.logInfo("network Available :" + network)
        // Below API 24 only the log line runs, and the stored instance is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            AmberAdSdkImpl.getInnerInstance().gatherConsentAndShowFormWhenRequestAd(0)
            val context = AmberAdSdk.getInstance().context
            try {
                instance?.let {
                    val connectivityManager = context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.unregisterNetworkCallback(it)
                    AdLog.logInfo("AmberAdNetworkCallback unregisterNetwork success")
                }
                // Cleared even when no callback was stored; if unregistering throws, this line is
                // skipped and the instance stays set.
                instance = null
            } catch (exception: Exception) {
                AdLog.logError("unregisterNetwork error.", exception)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
    }

    override fun onLost(network: Network) {
        AdLog.logInfo("network onLost :" + network)
    }

    companion object {
        @JvmField
        var instance: AmberNetworkCallback? = null
    }
}
