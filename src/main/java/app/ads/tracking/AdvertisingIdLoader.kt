package app.ads.tracking

import android.content.Context
import com.renrafen.lib.device.DeviceId
import java.util.concurrent.Executors

/**
 * Refreshes the cached Google advertising id before an ad request: the Play services lookup blocks,
 * so it runs on a single background thread; [DeviceId.getDeviceAdID] keeps the answer for the
 * requests that read it. Callers load it only while the user does not limit ad tracking.
 */
object AdvertisingIdLoader {

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "AdvertisingIdLoader") }

    @JvmStatic
    fun load(context: Context) {
        val appContext = context.applicationContext ?: context
        executor.execute { DeviceId.getDeviceAdID(appContext) }
    }
}
