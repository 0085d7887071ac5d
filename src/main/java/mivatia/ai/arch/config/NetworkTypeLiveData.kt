/*
 * Publishes the current network type as an Int, using -1 when there is no active network or its
 * capabilities cannot be read. It stays up to date through a NetworkStateCallback bound to this
 * object.
 */
package mivatia.ai.arch.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import app.validation.SizeValidator as ManageViewsHolder

import app.config.NetworkStateCallback

class NetworkTypeLiveData(context: Context) :
    ConnectionLiveData<Int>(context) {

    /**
     * Assigns the inherited field before returning, which the base class needs in order to
     * unregister this same callback later.
     */
    override fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        connectivityManagerCallback = NetworkStateCallback(this, 1)

        return connectivityManagerCallback
    }

    override fun refreshState() {
        val connectivityManager = this.context.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val curNetwork = connectivityManager.activeNetwork

        if (curNetwork != null) {
            var capabilities: NetworkCapabilities? = null
            try {
                capabilities = connectivityManager.getNetworkCapabilities(curNetwork)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            if (capabilities != null) {
                postValue(ManageViewsHolder.getNetworkType(capabilities))
                return
            }
        }
        postValue(-1)
    }

    // Only post when the network type actually changed
    public override fun postValue(value: Int?) {
        // Compares against the value currently set, not one still pending. With value 1, a post of
        // 1 is dropped and -1 goes through; the value starts as null, so the first type posts.
        if (value != this.value) {
            super.postValue(value)
        }
    }
}
