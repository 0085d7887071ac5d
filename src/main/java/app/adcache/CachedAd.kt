/*
 * Holds one cache entry. It builds an InterstitialAdManager for the current activity and starts
 * loading during construction, and AdCacheListener fills in its state as callbacks arrive.
 * isLoadWindowOpen and isReady are recomputed on each read from the timestamps and flags. The
 * manager reads them to decide whether to reuse or replace the entry.
 */
package app.adcache

import lifecycle.ActivityTracker
import admanager.InterstitialAdLoader
import admanager.InterstitialAdManager
import adsettings.AdSettings
import adsettings.AdSettingsBuilder
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.wrapper.AbstractActivityAd
import app.ads.wrapper.AdEventListener
import app.conversation.db.LogUtils
import java.util.concurrent.TimeUnit

class CachedAd(
    val unitId: String,
    val useLoggingConfig: Boolean,
    val expireMillis: Long,
    val beanListener: AdEventListener,
    val retryEnabled: Boolean
) {
    val appID = "60230"
    val tag = "InterstitialAdCache"
    val handler = Handler(Looper.getMainLooper())
    val maxRetries = 6
    val createdTime = System.currentTimeMillis()
    /**
     * This must be declared before adManager because properties initialise in order.
     * createAdManager runs from that initializer and passes innerListener on.
     */
    val innerListener = AdCacheListener(this)
    var listener: AdEventListener? = null

    var loading = true

    var adManager: InterstitialAdManager? = createAdManager()
    var loadedAd: AbstractActivityAd? = null

    var retryCount = 0
    var loadedTime = 0L

    var closed = false
    var impressionLogged = false

    /**
     * With the manager's 30-minute expireMillis, an ad stored at loadedTime t stays ready until t
     * plus 30 minutes, unless it was clicked or its impression was logged first.
     */
    val isReady: Boolean get() = loadedAd != null && (System.currentTimeMillis() - loadedTime) < expireMillis && !closed && !impressionLogged

    init {
        adManager?.loadAd()
    }

    /**
     * True only within five minutes of construction and while loading is still set;
     * AdCacheListener clears loading on both success and error.
     */
    val isLoadWindowOpen: Boolean get() = (System.currentTimeMillis() - createdTime) < TimeUnit.MINUTES.toMillis(5) && loading

    fun createAdManager(): InterstitialAdManager? {
        val activity: Activity = (ActivityTracker.currentActivity?.get() as Activity?) ?: run {
            beanListener.onError("activity is null")
            listener?.onError("activity is null")
            return null
        }
        LogUtils.log(tag, "createAdManager: activity: $activity", Log.INFO)
        return InterstitialAdManager(activity, appID, unitId, innerListener).apply {
            // The cast on loader throws ClassCastException if the manager's loader is not an
            // InterstitialAdLoader.
            if (useLoggingConfig) {
                val config = AdSettingsBuilder().apply {
                    useOpenAd = true
                }
                (loader as InterstitialAdLoader).settings = AdSettings(config)
            }
        }
    }
}
