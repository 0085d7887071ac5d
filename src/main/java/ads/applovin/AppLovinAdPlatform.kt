/*
 * Registers AppLovin as an ad platform with ID 50027. initialize configures and starts the SDK and
 * initializes the shared bid notifier, and createAd builds a per-request controller from an
 * AdConfig. With useMax set, SDK start is deferred to the first created activity through
 * ActivityInitCallbacks; otherwise it starts at once. Both routes end in InitCallback, which
 * reports success back to this platform.
 */
package ads.applovin

import android.app.Application
import android.content.Context
import ad.applovin.AppLovinBidController
import bidding.BidNotifier
import com.renrafen.lib.device.DeviceId
import com.applovin.biddingkit.bridge.BiddingKit
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.excetion.AdException
import com.lanbelor.ads.utils.DeviceIdentifiers as AdvertisingIdHelper
import com.lanbelor.ads.utils.IdGenerator
import ads.config.AdConfig
import ads.config.BannerConfig
import ads.config.InterstitialConfig
import ads.config.InterstitialConfigBuilder
import ads.config.SplashConfig
import ads.config.SplashConfigBuilder
import consent.ConsentUtils
import controller.AdController as BaseAdController
import ads.manager.AdRequestManager
import app.ads.platform.AbstractAdPlatform

class AppLovinAdPlatform : AbstractAdPlatform() {

    companion object {
        /**
         * One BidNotifier shared by every instance of this platform, initialized with null in
         * initialize.
         */
        val sharedNotifier = BidNotifier()
    }

    override fun getPriority(): Int {
        // Priority comes from the integer IdGenerator holds under this key.
        return IdGenerator.getInt("LIB_AD_APPLOVIN_VERSION_CODE")
    }

    override fun getSdkName(): String {
        return "applovin"
    }

    override fun getPlatformId(): Int {
        return 50027
    }

    override fun initialize(context: Context) {
        // Enable verbose logging
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(AmberAdSdk.getInstance().isTestAd)
        // Test Device ID
        if (AmberAdSdk.getInstance().isTestAd) {
            // In test mode the cached advertising ID is registered as the only test device.
            AppLovinSdk.getInstance(context).settings.testDeviceAdvertisingIds =
                ArrayList<String>().apply { add(AdvertisingIdHelper.getCachedAdId()) }
        }
        if (useMax) {
            AppLovinSdk.getInstance(context).setMediationProvider(AppLovinMediationProvider.MAX)
            AppLovinSdk.getInstance(context).userIdentifier = DeviceId.getDeviceId(context)
            // Consent counts only when ad tracking is not limited and ConsentUtils reports
            // consent; limited tracking gives hasConsent false and doNotSell true, whatever
            // ConsentUtils says.
            val hasConsent = !AdvertisingIdHelper.limitAdTracking && ConsentUtils.hasConsent(context)
            AppLovinPrivacySettings.setDoNotSell(!hasConsent, context)
            /*
            * use register onActivityCreated callback to initialize SDK
            * */
            val app = context.applicationContext as? Application
            app?.registerActivityLifecycleCallbacks(ActivityInitCallbacks(app, this))
        } else {
            AppLovinSdk.initializeSdk(context, InitCallback(this, 0))
        }
        // BiddingKit and the notifier are set up on both paths, before any deferred SDK start has
        // happened.
        BiddingKit.init(context)
        sharedNotifier.initialize(null)
    }

    override fun createAd(adManager: AdRequestManager, config: AdConfig): BaseAdController? {

        var requestConfig: AdConfig = config
        // In test mode with MAX, banner, interstitial and type 4 requests get fixed test placement
        // IDs, with banner variant 1003 picking the adaptive one; other types keep the config as
        // given.
        if (AmberAdSdk.getInstance().isTestAd && useMax) {
            when (requestConfig.adType) {
                2 -> {
                    val builder = BannerConfig.toBuilder(requestConfig)
                    builder.placementId = if ((requestConfig as BannerConfig).variant == 1003)
                            "APPLOVIN_ADAPTIVE_BANNER_AD_UNIT_ID"
                        else "APPLOVIN_BANNER_AD_UNIT_ID"
                    requestConfig = BannerConfig(builder)
                }

                3 -> {
                    val builder = InterstitialConfigBuilder(requestConfig)
                    builder.placementId = "APPLOVIN_INTERSTITIAL_AD_UNIT_ID"
                    requestConfig = InterstitialConfig(builder)
                }

                4 -> {
                    val builder = SplashConfigBuilder(requestConfig)
                    builder.placementId = "APPLOVIN_SPLASH_AD_UNIT_ID"
                    requestConfig = SplashConfig(builder)
                }
            }
        }
        var adRequest: BaseAdController? = null
        try {
            // The controller class is chosen from the incoming config's maxLoads, not the
            // rewritten one; an AdException during construction leaves the result null.
            adRequest = if (config.maxLoads == 50035) {
                AppLovinBidController(adManager, requestConfig)
            } else {
                AppLovinAdAdapter(adManager, requestConfig)
            }
        } catch (e: AdException) {
        }
        return adRequest
    }

    /**
     * Always true, so initialize and AppLovinAdAdapter.loadAd take their MAX branches.
     */
    val useMax = true

}
