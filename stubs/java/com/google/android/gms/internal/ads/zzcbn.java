// Stand-in for Play services ads' internal class zzcbn (the ads logger, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt and app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Writes ads warnings to the Android log. */
public final class zzcbn {
    private zzcbn() {
    }

    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
