// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// settings are kept in plain fields.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    private volatile boolean verboseLogging;
    private volatile List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setVerboseLogging(boolean enabled) {
        this.verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    public List<String> getTestDeviceAdvertisingIds() {
        return testDeviceAdvertisingIds;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        this.testDeviceAdvertisingIds = ids != null ? new ArrayList<>(ids) : new ArrayList<>();
    }
}
