package ads.manager

import android.app.Activity
import ads.config.AdConfig
import ads.config.NativeConfig
import ads.config.NativeConfigBuilder
import ads.listener.NativeListenerAdapter
import ads.style.ViewBinder
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.data.AdData
import com.lanbelor.ads.data.ControllerData
import controller.AdController
import loader.ActivityAdManager
import nativead.NativeAdListener

/**
 * The request of one native ad unit (adType 1) over an activity, for the chat list and the
 * native-ad cache (they name it adloader.NativeAdLoader and adplatform.AdPlatform too): [load] runs
 * the unit's controller chain, each step's controller gets a [NativeConfig] carrying [viewBinder]
 * as its creative, and the chain's events reach [nativeListener] as native-ad events.
 */
class AdManagerLoader(
    activity: Activity,
    appId: String,
    unitId: String,
    @JvmField val viewBinder: ViewBinder,
    nativeListener: NativeAdListener
) : ActivityAdManager(activity, 1, appId, unitId, NativeListenerAdapter.of(nativeListener)) {

    /** The native listener the chain reports to. */
    @JvmField
    val nativeListener: NativeAdListener = nativeListener

    /** The request manager whose logger ([adLogger]) tags this load's events. */
    val platform: AdRequestManager
        get() = this

    /** Starts loading the unit (the same as [loadAd]). */
    fun load() {
        loadAd()
    }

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
        val builder = NativeConfigBuilder()
        builder.configId = controllerData.configId
        builder.platform = adData.platform
        builder.originLoadMethod = controllerData.originLoadMethod
        builder.loadMethod = controllerData.loadMethod
        builder.step = step
        builder.placementId = adManager.placementId
        builder.adUnitId = adManager.adUnitId
        builder.appId = adData.appId
        builder.sdkPlacementId = adData.placementId
        builder.price = adData.ecpm
        builder.loader = adManager.adRequest
        builder.creative = viewBinder
        return NativeConfig(builder)
    }
}
