// Stand-in for Play services ads' internal class zzs (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/h0_2.kt uses.
package com.google.android.gms.ads.internal;

/** Ads source whose signal collector is built from {@code a_4.zza} and {@code d}. */
public class zzs {

    /** The source's version info; the merged code reads its zza. */
    public final VersionInfo a_4;
    /** The second input of the signal collector. */
    public final Object d;

    public zzs(VersionInfo a_4, Object d) {
        this.a_4 = a_4;
        this.d = d;
    }

    /** Nested holder type (its SDK name is not known here): keeps what it is given. */
    public static class VersionInfo {
        public final Object zza;

        public VersionInfo(Object zza) {
            this.zza = zza;
        }
    }
}
