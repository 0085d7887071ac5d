// Stand-in for Play services measurement's internal class zzmu (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt, app/tasks/DispatchTask.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

/** One trigger URI: a the uri, b when it was stored (millis), c its source. */
public class zzmu {
    public final String a;
    public final long b;
    public final int c;

    public zzmu(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
