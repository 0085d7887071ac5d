// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// the do-not-sell flag is kept in a plain field.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell;
    }
}
