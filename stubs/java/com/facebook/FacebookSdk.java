// Stand-in for Facebook SDK's class FacebookSdk (its members obfuscated in the merged SDK, not served here): only the members the merged code in com/google/common/reflect/z_2.kt, com/android/billingclient/api/i0_2.kt and com/facebook/referrals/ReferralFragment.kt uses.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    /** Whether the SDK runs in a Facebook-hosted (gaming) build; read by ReferralFragment. */
    public static volatile boolean k;

    private FacebookSdk() {
    }

    /** The application context the SDK keeps (null until one is stored). */
    public static Context b() {
        return applicationContext;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The Facebook application id the SDK keeps (null until one is stored). */
    public static String c() {
        return applicationId;
    }
}
