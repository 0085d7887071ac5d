/*
 * Two AdController subclasses check their configuration and then start one load for the configured
 * ad type. Each check that fails reports through loadListener.onAdLoadFailure and returns, so no
 * load begins. AdLoader supports only type 3, which it serves through Unity Ads. AdLoader3 also
 * refuses requests over a VPN, depending on remote config, and then dispatches types 1 to 4 to
 * native, banner, interstitial or app-open, and rewarded loaders. Where the load is started here,
 * onAdRequest is called on the new ad before the SDK load call.
 */
package ads.loader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lanbelor.ads.utils.AdLog
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import controller.AdController
import ads.config.AdConfig
import ads.manager.AdRequestManager
import ads.model.AdTypeNames
import launcher.CoroutineLauncher as AdPlatformNames
import ads.manager.AdRequestManager as AdmobAdManager
import ads.extra.AdmobExtraConfig
import ads.forward.AdmobInterstitialAd as AdmobInterstitial
import ads.forward.InterstitialLoadCallback as AdmobInterstitialCallback
import app.admob.nativead.AdmobAdvancedAd as AdmobNativeAd
import app.ads.error.AdError2
import app.ads.open.AppOpenController
import app.ads.rewarded.RewardedAdController
import app.ads3.RemoteConfigHelper
import ads.listener.BannerAdWrapper
import ads.unity.UnityInterstitialAd
import ads.unity.UnityLoadListener

/**
 * Checks run in order: activity, appId, placementId. Only the first one that fails is reported.
 */
class AdLoader(
    adManager: AdRequestManager,
    adConfig: AdConfig
) : AdController(adManager, adConfig) {

    override fun loadAd() {
        if(activity() == null) {
            return loadListener.onAdLoadFailure(this, AdError2.create(this, "activity is null"));
        }
        if (TextUtils.isEmpty(appId)) {
            AdLog.logError(
                AdTypeNames.typeName(adType) + " " + AdPlatformNames.platformName(platformId) + " appId is null.", null
            )
            return loadListener.onAdLoadFailure(this, AdError2.create(this, "appId is null"));
        }
        if (TextUtils.isEmpty(placementId)) {
            AdLog.logError(
                AdTypeNames.typeName(adType) + " " + AdPlatformNames.platformName(platformId) + " placementId is null.", null
            )
            return loadListener.onAdLoadFailure(this, AdError2.create(this, "placementId is null"))
        }
        when(adConfig.adType) {
            // Type 3 creates a Unity interstitial, registers it with the listener, and then loads
            // it under the ad's placement id with default options.
            3 -> {
                //unity
                val ad = UnityInterstitialAd(this);
                AdLog.logDebug("UnityInterstitialAdloadAd");
                loadListener.onAdRequest(ad);
                val options = UnityAdsLoadOptions();
                UnityAds.load(ad.placementId, options, UnityLoadListener(ad))
            }
            else -> {
                loadListener.onAdLoadFailure(this, AdError2.create(this, "Don't support AdTypeId:" + adConfig.adType + "."))
            }
        };
    }
}

/**
 * Unlike AdLoader, only placementId is required; appId and activity are not checked.
 */
class AdLoader3(
    adManager: AdmobAdManager,
    adConfig: AdConfig
) : AdController(adManager, adConfig) {
    override fun loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            AdLog.logError(
                String.format("%s %s placementId is null.",
                    AdTypeNames.typeName(adType),
                    AdPlatformNames.platformName(platformId)
                ), null
            )
            return loadListener.onAdLoadFailure(this, AdError2.create(this, "placementId is null"))
        }

        val context = adRequestManager.context
        // check vpn
        RemoteConfigHelper.ensureInitialized()
        val isLimitVpnAd = RemoteConfigHelper
            .getInstance()
            .configHandler
            .getValue("is_limit_vpn_ad")
        var isOverVpn = false;
        // The VPN check is skipped only when the value's source equals 2 and its boolean is false.
        // Any other source runs the check whatever the boolean says.
        if(isLimitVpnAd.source != 2 || isLimitVpnAd.asBoolean()) {
            isOverVpn = try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Missing capabilities count as no VPN, and so does any exception thrown while
                // querying.
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
            } catch (e: Exception) {
                AdLog.logError("VpnCheckUtils error:", e)
                false
            }
            AdLog.logInfo("VpnCheckUtils isVpnConnected:$isOverVpn")
        };
        // A detected VPN ends the load before any ad object is created.
        if (isOverVpn) {
            AdLog.logError(String.format("%s %s request over vpn.",
                AdTypeNames.typeName(adType),
                AdPlatformNames.platformName(platformId)), null)
            return loadListener.onAdLoadFailure(this, AdError2.create(this, "request over vpn"));
        }


        when(adConfig.adType) {
            1-> {
                //native
                AdmobNativeAd(this).loadAd();
            };
            2-> {
                //banner
                BannerAdWrapper(this, 0).loadAd();
            };
            3-> {
                //interstitial
                val config = adConfig.payload as AdmobExtraConfig?
                if (config != null && config.openAd) {
                    //open ad
                    val ad = AppOpenController(this);
                    AdLog.logDebug("AdMobOpenAdloadAd");
                    val adRequest = AdHelper.buildAdRequest(ad.adConfig.payload as AdmobExtraConfig?);
                    // The listener learns of the ad before AppOpenAd.load starts, and
                    // helper.onRequest runs right after that call. The interstitial branch keeps
                    // the same order.
                    loadListener.onAdRequest(ad);
                    AppOpenAd.load(ad.appOpenContext, ad.adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, ad.loadCallback)
                    ad.helper.onRequest(ad);
                }else {
                    val ad = AdmobInterstitial(this);
                    AdLog.logDebug("AdmobInterstitialAd：loadAd");
                    val adRequest = AdHelper.buildAdRequest(ad.adConfig.payload as AdmobExtraConfig?);
                    loadListener.onAdRequest(ad);
                    InterstitialAd.load(ad.interstitialContext, ad.adUnitId, adRequest, AdmobInterstitialCallback(ad, 0));
                    ad.helper.onRequest(ad);
                }
            };
            4-> {
                //reward
                RewardedAdController(this, 0).loadAd();
            };
            else -> {
                // Types other than 1 to 4 fail with the numeric type in the message.
                loadListener.onAdLoadFailure(this, AdError2.create(this, String.format("Don't support AdTypeId:%d.", adConfig.adType)))
            }
        }
    }
}
