package ad.state

import com.lanbelor.ads.utils.ActivityTracker
import com.renrafen.lib.config.GlobalConfig

/** The app state the ad events report: the page on screen and the app's version name. */
object AppState {

    /** Simple class name of the activity on screen, or null when none is. */
    @JvmStatic
    fun currentPage(): String? = ActivityTracker.currentActivity?.javaClass?.simpleName

    /** The app's version name, or null when the package info cannot be read. */
    @JvmStatic
    fun versionName(): String? {
        val context = GlobalConfig.getInstance().getGlobalContext()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
