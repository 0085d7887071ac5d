package admanager

import android.app.Activity
import ad.AmberAdLoader
import app.listener.ReportListener

/**
 * Builds the SDK's ad managers for the app (AmberAdSdk.getAdManagerFactory): each one loads a unit
 * through the configured platforms and reports to the given listener.
 */
interface AdManagerFactory {

    fun createRewardAd(
        activity: Activity,
        appId: String,
        unitId: String,
        listener: ReportListener
    ): AmberAdLoader
}
