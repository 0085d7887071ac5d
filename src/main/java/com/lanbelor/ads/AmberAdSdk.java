package com.lanbelor.ads;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.logging.Level;

import admanager.AdManagerFactory;
import app.ads.listener.AdComplianceService;
import app.ads.platform.AbstractAdPlatform;
import app.ads.platform.AdBlockPlugin;
import app.ads.platform.AdConfig;
import app.ads.platform.AdsGlobalConfig;
import com.renrafen.lib.config.GlobalConfig;

/**
 * Entry point of the ad SDK: one process-wide instance (the {@link AmberAdSdkImpl} built on first
 * use), initialised once by the application with the registered ad platforms.
 */
public abstract class AmberAdSdk {

    private static volatile AmberAdSdk sInstance;

    /** Key of the per-unit / per-type cache strategies inside the saved "config" block. */
    private static final String KEY_CACHE_STRATEGY = "cache_strategy";

    public static AmberAdSdk getInstance() {
        if (sInstance == null) {
            synchronized (AmberAdSdk.class) {
                if (sInstance == null) {
                    try {
                        // The implementation keeps its constructor private so that only this
                        // factory creates it.
                        Constructor<AmberAdSdkImpl> constructor =
                                AmberAdSdkImpl.class.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        sInstance = constructor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create AmberAdSdkImpl", e);
                    }
                }
            }
        }
        return sInstance;
    }

    /**
     * Whether loads of this unit may take ads from the shared SDK cache. The server config block
     * (saved as "ad_data_config" when the ad config is parsed) may hold a "cache_strategy" object
     * keyed by unit id or by ad type, whose value names a {@link com.lanbelor.ads.loader.CacheStrategy}.
     * Without such an entry the cache is not used.
     */
    public static boolean isEnableCacheStrategy(int adType, String adUnitId) {
        String configJson = GlobalConfig.getInstance().getGlobalContext()
                .getSharedPreferences("AmberAd_Preference", Context.MODE_PRIVATE)
                .getString("ad_data_config", "");
        if (TextUtils.isEmpty(configJson) || "null".equals(configJson)) {
            return false;
        }
        try {
            JSONObject strategies = new JSONObject(configJson).optJSONObject(KEY_CACHE_STRATEGY);
            if (strategies == null) {
                return false;
            }
            String strategy = adUnitId != null ? strategies.optString(adUnitId, null) : null;
            if (strategy == null) {
                strategy = strategies.optString(String.valueOf(adType), null);
            }
            if (strategy == null) {
                return false;
            }
            for (com.lanbelor.ads.loader.CacheStrategy value : com.lanbelor.ads.loader.CacheStrategy.values()) {
                if (value.name().equalsIgnoreCase(strategy)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
            // A malformed config block disables the cache.
        }
        return false;
    }

    public abstract AmberAdSdk initSDK(AdConfig initialConfig);

    public abstract AdConfig getInitialConfig();

    public abstract Map<Integer, AbstractAdPlatform> getAdPlatformCreators();

    public abstract String getAppID();

    public abstract Context getContext();

    public abstract long getFirstOpenTime();

    public abstract boolean isTestAd();

    public abstract void logLevel(Level level);

    public abstract AdsGlobalConfig getGlobalConfig();

    public abstract void setBiddingEcpmFactors(double[] factors);

    public abstract int getAdChoicesPlacement();

    public abstract void setAdChoicesPlacement(int placement);

    public abstract void setAdBlockPlugin(AdBlockPlugin adBlockPlugin);

    public abstract AdManagerFactory getAdManagerFactory();

    public abstract AdComplianceService getAdComplianceService();

    public abstract boolean isUmpPrivacyOptionsRequired();

    public abstract void showUmpPrivacyOptionsForm();

    public abstract void showConsentFormIfRequiredWhenReady();
}
