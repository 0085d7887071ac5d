/*
 * One ConnectivityManager callback class whose behaviour is chosen by type. Types 0 and 1 publish
 * a network type, or -1 on loss, into the NetworkTypeLiveData held in p. Other types post an r_2
 * task to the main thread on loss, and only type 2 posts one on availability.
 */
package app.config

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.thread.MainThread
import app.glide.ManageViewsHolder as SizeValidator
import com.bumptech.glide.manager.r_2
import mivatia.ai.arch.config.NetworkTypeLiveData

class NetworkStateCallback(
    val p: Any,
    val type: Int
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (type) {
            // Only type 2 reacts to availability, handing true to r_2 on the main thread; every
            // other type just calls the superclass.
            2 -> {
                MainThread.getHandler().post(r_2(0, this, true))
            }

            else -> {
                super.onAvailable(network)
            }
        }
    }

    override fun onLost(network: Network) {
        when (type) {
            // Both LiveData modes publish -1 when the network is lost.
            0 -> {
                (p as NetworkTypeLiveData).postValue(-1)
            }

            1 -> {
                (p as NetworkTypeLiveData).postValue(-1)
            }

            else -> {
                MainThread.getHandler().post(r_2(0, this, false))
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (type) {
            // Type 0 publishes the derived network type on every capability change, without
            // filtering.
            0 -> {
                super.onCapabilitiesChanged(network, capabilities)
                val type2 = SizeValidator.getNetworkType(capabilities)
                (p as NetworkTypeLiveData).postValue(type2)
            }

            1 -> {
                // Type 1 publishes only when capabilities 12 and 16 are both present; otherwise
                // the change is ignored and the last posted value stays.
                if (capabilities.hasCapability(12) && capabilities.hasCapability(16)) {
                    val type3 = SizeValidator.getNetworkType(capabilities)
                    (p as NetworkTypeLiveData).postValue(type3)
                }
            }

            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
