// Stand-in for Play services measurement's internal class zzhn (the measurement service binder) (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

/** The measurement service as its binder calls reach it: a is the service. */
public class zzhn {
    public final zznc a;

    public zzhn(zznc service) {
        this.a = service;
    }
}
