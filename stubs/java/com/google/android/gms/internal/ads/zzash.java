// Stand-in for Play services ads' internal class zzash (a signal collector, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/h0_2.kt uses.
package com.google.android.gms.internal.ads;

/** Signal collector built from two inputs and a flag; it keeps what it is given. */
public class zzash {

    public final Object zza;
    public final Object zzb;
    public final boolean zzc;

    private zzash(Object zza, Object zzb, boolean zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public static zzash zzt(Object zza, Object zzb, boolean zzc) {
        return new zzash(zza, zzb, zzc);
    }
}
