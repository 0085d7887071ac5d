// Stand-in for Firebase Remote Config's internal class ConfigContainer (not served here): only the members the merged code in app/ads3/RemoteConfigHelper.kt uses.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

/** One set of config values (key to value). */
public class ConfigContainer {
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = configs;
    }
}
