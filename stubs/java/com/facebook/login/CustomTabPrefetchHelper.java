// Stand-in for Facebook SDK's class CustomTabPrefetchHelper (its members obfuscated in the merged SDK, not served here): only the members the merged code in com/facebook/referrals/ReferralFragment.kt uses.
package com.facebook.login;

import android.net.Uri;

/**
 * Tells the custom tab session which address is likely to open next. No custom tab service runs
 * here, so a() only keeps that address (mayLaunchUrl).
 */
public final class CustomTabPrefetchHelper {
    public static volatile Uri mayLaunchUrl;

    private CustomTabPrefetchHelper() {
    }

    /** Prefetches url: kept as the address that may be launched next. */
    public static void a(Uri url) {
        mayLaunchUrl = url;
    }
}
