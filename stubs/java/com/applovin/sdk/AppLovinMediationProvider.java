// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// mediation provider names.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}
