// Stand-in for Play Billing's internal logger of billing calls (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt and com/android/billingclient/api/h0_2.kt uses.
package com.android.billingclient.api;

import android.util.Log;

/** Writes each failure (w) and success (x) record of a billing call to the Android log. */
public class BillingLogger {
    public void w(Object failure) {
        Log.w("BillingClient", String.valueOf(failure));
    }

    public void x(Object success) {
        Log.d("BillingClient", String.valueOf(success));
    }
}
