// Stand-in for Play services ads' internal class zzba (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbcu;

/** Flag reader: zzc() is the process-wide one; with no server config here, zza(flag) gives the flag's default. */
public class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object zza(zzbcu flag) {
        return flag.defaultValue;
    }
}
