/*
 * Starts the Unity Ads SDK once an app id is found. It tries the id for platform 50033, then
 * 50036, and reports InitError.NO_APP_KEY under 50033 if both are empty. It then sets debug mode
 * from the SDK's test-ad flag and commits three privacy MetaData entries. If Unity Ads is already
 * initialized it reports state 50033 at once; otherwise it calls UnityAds.initialize with a
 * UnityInitListener that relays the result.
 */
package app.unity;

import android.content.Context;
import android.text.TextUtils;

import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.utils.DeviceIdentifiers;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import consent.ConsentUtils;

import app.ads3.AdConfigManager;
import app.init.InitError;

/**
 * Unity SDK 初始化
 */
public final class UnityAdsInitializer {
    public static final UnityAdsInitializer INSTANCE = new UnityAdsInitializer();

    /**
     * The method is synchronized on INSTANCE, so concurrent calls run one at a time.
     */
    public final synchronized void initialize(Context context, UnityInitCallback callback) {
        /* key */
        String appId = null;
        // appId starts null, so this check always passes and the lookup always runs.
        if (TextUtils.isEmpty(appId)) {
            appId = AdConfigManager.getInstance().getAppIdByPlatform(50033);
            if (TextUtils.isEmpty(appId)) {
                appId = AdConfigManager.getInstance().getAppIdByPlatform(50036);
                if (TextUtils.isEmpty(appId)) {
                    callback.onError(50033, InitError.NO_APP_KEY);
                    return;
                }
            }
        }

        boolean testAd = AmberAdSdk.getInstance().isTestAd();
        UnityAds.setDebugMode(testAd);

        MetaData mateData = new MetaData(context);
        mateData.set("user.nonbehavioral", Boolean.FALSE);
        // Each MetaData entry is committed right after it is set.
        mateData.commit();

        // Consent is given only when ad tracking is not limited and ConsentUtils reports
        // consent. The same value goes to both privacy.consent and gdpr.consent.
        boolean personalized = !DeviceIdentifiers.limitAdTracking && ConsentUtils.hasConsent(context);
        mateData.set("privacy.consent", personalized);
        mateData.commit();

        mateData.set("gdpr.consent", personalized);
        mateData.commit();
        // When the SDK is already initialized, the callback is told directly and initialize is not
        // called again.
        if (UnityAds.isInitialized()) {
            callback.onStateChanged(50033);
        } else {
            UnityAds.initialize(context, appId, testAd, new UnityInitListener(callback));
        }
    }
}
