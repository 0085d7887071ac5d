/*
 * Exposes connectivity as observable state only while observed: on becoming active it asks the
 * subclass to compute the current state, then registers a platform network callback built by the
 * subclass, and on becoming inactive it unregisters that callback. Subclasses supply
 * createNetworkCallback and refreshState and must store the callback they create in
 * connectivityManagerCallback, because unregistration reads that field rather than the object
 * passed to register.
 */
package mivatia.ai.arch.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

abstract class ConnectionLiveData<T>(val context: Context) : LiveData<T>() {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Used only below API 24, where a request carrying both transports matches networks on
     * cellular or Wi-Fi.
     */
    val requestBuilder: NetworkRequest.Builder =
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)


    lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    private var callbackRegistered = false

    abstract fun createNetworkCallback(): ConnectivityManager.NetworkCallback

    abstract fun refreshState()

    final override fun onActive() {
        super.onActive()
        refreshState()

        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.N) {
            try {
                connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
                // Set only after registration succeeds, so if the call throws, the flag stays
                // false and onInactive skips unregistering.
                callbackRegistered = true
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } else {
            connectivityManager.registerNetworkCallback(
                requestBuilder.build(), createNetworkCallback()
            )
            callbackRegistered = true
        }

    }

    final override fun onInactive() {
        super.onInactive()
        if (callbackRegistered) {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
            callbackRegistered = false
        }
    }
}
