// Stand-in for Play services ads' internal class zzasi (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/h0_2.kt uses.
package com.google.android.gms.internal.ads;

/** Wraps the signal collector the ads source created. */
public class zzasi {

    public final zzash zza;

    public zzasi(zzash zza) {
        this.zza = zza;
    }
}
