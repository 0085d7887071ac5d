package loader

import android.app.Activity
import ads.config.AdConfig
import ads.config.InterstitialConfig
import ads.config.InterstitialConfigBuilder
import ads.config.RewardedConfig
import ads.config.RewardedConfigBuilder
import ads.manager.AdRequestManager
import app.listener.AdEventListener
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.data.AdData
import com.lanbelor.ads.data.ControllerData
import controller.AdController

/**
 * The request of one full-screen ad unit (interstitial, adType 3, or reward video, adType 4) over
 * an activity: [requestAd] loads the unit through its placement's controller chain (the SDK's
 * AdConfigManager builds the chain with [createAdLoader], one platform controller per configured
 * step) and the chain reports to [eventListener]. [stopRequest] ends a request the owner no longer
 * waits for.
 */
open class ActivityAdManager(
    activity: Activity,
    adType: Int,
    appId: String,
    unitId: String,
    @JvmField val eventListener: AdEventListener
) : AdRequestManager(activity, adType, appId, unitId, eventListener) {

    /** Set once the owner stopped the request; a session that arrives later is released at once. */
    @JvmField
    @Volatile
    var stopped = false

    /** The load session of the running chain, once the chain has started. */
    @JvmField
    var session: AdSession? = null

    /** Stops the running chain's loading (the session is kept for release). */
    @JvmField
    val requestLoader = RequestLoader()

    inner class RequestLoader {
        fun stop() {
            session?.stopAll()
            loadFinished = true
        }
    }

    /** Starts loading the unit. */
    fun loadAd() {
        requestAd()
    }

    /** Stops waiting for this request: later results are dropped and the session is freed. */
    fun stopRequest() {
        synchronized(this) {
            stopped = true
            session?.release()
            requestLoader.stop()
        }
    }

    override fun onAdLoaded(adSession: AdSession) {
        synchronized(this) {
            if (stopped) {
                adSession.release()
            } else {
                session = adSession
            }
        }
    }

    override fun onRequestStop() {
        // A new chain replaces the earlier one: the earlier session stops loading.
        session?.stopAll()
    }

    /**
     * The controller of one chain step: the step's platform (registered with the SDK) creates it
     * from a config built out of the step's data; a platform the SDK does not know gives none.
     */
    override fun createAdLoader(
        adManager: AdRequestManager,
        adType: Int,
        controllerData: ControllerData,
        adData: AdData
    ): AdController? {
        val platform = AmberAdSdk.getInstance().getAdPlatformCreators()[adData.platform] ?: return null
        return platform.createAd(adManager, buildConfig(adManager, adType, controllerData, adData)) as? AdController
    }

    /** [step] is the controller's index in the chain. */
    private fun buildConfig(adManager: AdRequestManager, step: Int, controllerData: ControllerData, adData: AdData): AdConfig {
        val builder = if (adManager.adType == 3) InterstitialConfigBuilder() else RewardedConfigBuilder()
        builder.configId = controllerData.configId
        builder.platform = adData.platform
        builder.originLoadMethod = controllerData.originLoadMethod
        builder.loadMethod = controllerData.loadMethod
        builder.adType = adManager.adType
        builder.step = step
        builder.placementId = adManager.placementId
        builder.adUnitId = adManager.adUnitId
        builder.appId = adData.appId
        builder.sdkPlacementId = adData.placementId
        builder.price = adData.ecpm
        builder.loader = adManager.adRequest
        return when (builder) {
            is InterstitialConfigBuilder -> InterstitialConfig(builder)
            else -> RewardedConfig(builder as RewardedConfigBuilder)
        }
    }
}
