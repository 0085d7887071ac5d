// Stand-in for Firebase Remote Config's internal class ConfigGetParameterHandler (not served here): only the members the merged code in app/ads3/RemoteConfigHelper.kt and ads/loader/AdLoader.kt uses.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/** Reads a value from the activated configs (primaryCache), else from the defaults (fallbackCache). */
public class ConfigGetParameterHandler {
    public final ConfigCacheClient primaryCache;
    public final ConfigCacheClient fallbackCache;

    public ConfigGetParameterHandler(ConfigCacheClient primaryCache, ConfigCacheClient fallbackCache) {
        this.primaryCache = primaryCache;
        this.fallbackCache = fallbackCache;
    }

    /** The value of key in the cache's current configs; null when there is none. */
    public static String readString(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getCurrent();
        if (container == null) {
            return null;
        }
        return container.configs.get(key);
    }

    /** A value of the activated configs was read; no listeners are registered in this stand-in. */
    public void onValueRead(ConfigContainer container, String key) {
    }

    /** The value of key with its source, as FirebaseRemoteConfig.getValue gives it. */
    public FirebaseRemoteConfigValue getValue(String key) {
        return FirebaseRemoteConfig.getInstance().getValue(key);
    }
}
