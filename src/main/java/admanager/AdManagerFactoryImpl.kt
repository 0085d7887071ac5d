package admanager

import ad.AmberAdLoader
import android.app.Activity
import app.listener.ReportListener
import loader.AdHolder

/** The SDK's ad manager factory (AmberAdSdkImpl.getAdManagerFactory keeps one [instance]). */
class AdManagerFactoryImpl : AdManagerFactory {

    /** A reward ad of [unitId]; it loads when the caller calls load() and reports to [listener]. */
    override fun createRewardAd(activity: Activity, appId: String, unitId: String, listener: ReportListener): AmberAdLoader =
        AdHolder(activity, appId, unitId, listener)

    companion object {
        @JvmField
        var instance: AdManagerFactoryImpl? = null
    }
}
