// Stand-in for Play services ads' internal class zzfsg (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

/** Gets overlay results. */
public interface zzfsg {
    void zza(zzfsf result);
}
