/*
 * Loads one AppLovin ad for a configured placement and scales its bid factor by a per-placement
 * multiplier. loadAd checks the placement ID and reads the registered AppLovinAdPlatform to choose
 * between MAX and non-MAX paths. It then passes the request to a format-specific ad object keyed
 * by the config's ad type, and early failures go straight to loadListener. The bidding callbacks
 * only log.
 */
package ads.applovin

import app.ads.error.AdError2
import ads.model.AdTypeNames
import android.text.TextUtils
import ads.listener.BannerAdWrapper
import app.banner.BannerAdView
import app.ads.callback.BiddingAd
import bid.BiddingNotifier
import app.ads.bidding.DynamicBidFactor
import app.bidding.BiddingSuccessHandler
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.AdLog
import ads.config.AdConfig
import controller.AdController
import app.ads.applovin2.AppLovinFullscreenAd
import incentivized.AppLovinAdRewardedAdapter
import app.applovin.AppLovinInterstitialAdapter
import launcher.CoroutineLauncher
import loader.LoaderInfo
import ads.manager.AdRequestManager
import app.applovin2.AppLovinNativeAd2
import app.ads.rewarded.RewardedAdController

class AppLovinAdAdapter(adManager: AdRequestManager, adConfig: AdConfig) : AdController(adManager, adConfig),
    BiddingAd, BiddingNotifier, protocol.IDynamicBidExt {

    /** The dynamic bid factor AppLovin requests carry: [bidFactor]. */
    override fun getDynamicBidFactor(): Double? = bidFactor

    /**
     * The setter stores the raw value unchanged; every read recomputes the multiplier and returns
     * the stored value scaled by it, or null while nothing has been stored.
     */
    var bidFactor: Double? = null
        set(value) {
            field = value
        }
        get() {
            val placementId = mSdkPlacementId
            // Refreshed on each read, so the multiplier follows the latest factor table.
            DynamicBidFactor.refreshFactors()
            // A placement-specific factor wins; otherwise ad types 1, 2 and 3 fall back to their
            // default_ keys and then 0.9, while any other type uses 1.0. Example: stored 2.0, type
            // 3, no matching entries gives 2.0 * 0.9 = 1.8.
            val value = DynamicBidFactor.factors[placementId] ?: (when (adType) {
                1 -> DynamicBidFactor.factors["default_native"]
                2 -> DynamicBidFactor.factors["default_banner"]
                3 -> DynamicBidFactor.factors["default_inter"]
                else -> 1.0
            } ?: 0.9)
            AdLog.logInfo("DynamicBidFactor ==> get factor $value for placement \"$placementId\"")
            return field?.let { it * value }
        }

    override fun addListener(callback: BiddingSuccessHandler) {
        listeners.add(callback)
    }

    override fun loadAd() {
        // An empty or null placement ID fails immediately without touching the SDK.
        if (TextUtils.isEmpty(mSdkPlacementId)) {
            AdLog.logError(
                AdTypeNames.typeName(
                    adType
                ) + " " + CoroutineLauncher.platformName(
                    platformId
                ) + " placementId is null.", null
            )
            loadListener.onAdLoadFailure(this, AdError2.create(this, "placementId is null"))
            return
        }

        // 50027 is the platform ID AppLovinAdPlatform reports, so this reads that platform's
        // useMax flag.
        val adPlatform =
            AmberAdSdk.getInstance().adPlatformCreators[50027] as AppLovinAdPlatform
        val bUseMax = adPlatform.useMax
        // Only the MAX path is refused when there is no activity.
        if (bUseMax && activity() == null) {
            loadListener.onAdLoadFailure(this, AdError2.create(this, "activity is null"))
            return
        }
        when (adConfig.adType) {
            3 -> {
                if (bUseMax) {
                    // The second constructor argument is 1 only when the payload is an enabled
                    // LoaderInfo; a null payload or a disabled one gives 0.
                    val loaderInfo = adConfig.payload as LoaderInfo?
                    if (loaderInfo != null && loaderInfo.enabled) {
                        val ad = AppLovinFullscreenAd(this, 1)
                        ad.loadAd()
                    } else {
                        val ad = AppLovinFullscreenAd(this, 0)
                        ad.loadAd()
                    }
                } else {
                    val ad = AppLovinInterstitialAdapter(this)
                    // The listener hears of the request before the SDK load is issued.
                    ad.listener.onAdRequest(ad)
                    AppLovinSdk.getInstance(ad.context()).adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, ad.adLoadListener)
                }
            }

            4 -> {
                if (bUseMax) {
                    val ad = RewardedAdController(this, 1)
                    ad.loadAd()
                } else {
                    val ad = AppLovinAdRewardedAdapter(this)
                    ad.listener.onAdRequest(ad)
                    ad.incentivizedInterstitial.preload(ad.preloadListener)
                }
            }

            2 -> {
                if (bUseMax) {
                    val ad = BannerAdWrapper(this, 1)
                    ad.loadAd()
                } else {
                    // Banner ad
                    val ad = BannerAdView(this, 0)
                    ad.loadAd()
                }
            }

            1 -> {
                if (bUseMax) {
                    // Native ads exist only on MAX; if the loader is null, no load starts and no
                    // failure is reported.
                    val ad = AppLovinNativeAd2(this)
                    ad.listener.onAdRequest(ad)
                    val loader: MaxNativeAdLoader? = ad.loader
                    loader?.loadAd()
                } else {
                    loadListener.onAdLoadFailure(this, AdError2.create(this, "Don't support Non MAX Native Ad:${adConfig.adType}."))
                }
            }

            else -> {
                loadListener.onAdLoadFailure(this, AdError2.create(this, "Don't support AdTypeId:" + adConfig.adType + "."))
            }
        }
    }

    /**
     * onBidResult, notifyWin and notifyLoss only write a log line; no bid state changes.
     */
    override fun onBidResult(placementId: String?, price: Double, network: String?, floor: Double) {
        AdLog.logConfig("ApplovinControler -> notifyWinLossPlacement", null)
    }

    override fun notifyWin() {
        AdLog.logConfig("ApplovinControler -> notifyWin", null)
    }

    override fun notifyLoss() {
        AdLog.logConfig("ApplovinControler -> notifyLoss", null)
    }

    /**
     * Handlers registered through addListener, kept in insertion order with duplicates allowed.
     */
    private val listeners: MutableList<BiddingSuccessHandler> = ArrayList()
}
