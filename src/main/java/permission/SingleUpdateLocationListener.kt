/*
 * Location listener that unregisters from its LocationManager as soon as any callback fires,
 * whether a new fix or a provider being enabled or disabled, so one registration yields at most
 * one event.
 */
package permission

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import state.BackgroundLocationStatus

// Unregisters itself on the first callback; a status change also sets the shared status flag.
internal class SingleUpdateLocationListener(
    private val locationManager: LocationManager,
) : LocationListener {
    override fun onLocationChanged(location: Location) = locationManager.removeUpdates(this)

    override fun onProviderDisabled(provider: String) = locationManager.removeUpdates(this)

    override fun onProviderEnabled(provider: String) = locationManager.removeUpdates(this)

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        locationManager.removeUpdates(this)
        // The flag is set after unregistering, and nothing in this class ever resets it.
        BackgroundLocationStatus.statusChanged = true
    }
}
