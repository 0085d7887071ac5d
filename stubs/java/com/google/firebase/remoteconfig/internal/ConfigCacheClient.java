// Stand-in for Firebase Remote Config's internal class ConfigCacheClient (not served here): only the members the merged code in app/ads3/RemoteConfigHelper.kt uses.
package com.google.firebase.remoteconfig.internal;

/** Holds one config set in memory: getCurrent() returns what it holds (null when empty). */
public class ConfigCacheClient {
    private volatile ConfigContainer current;

    public ConfigCacheClient(ConfigContainer current) {
        this.current = current;
    }

    public ConfigContainer getCurrent() {
        return current;
    }
}
