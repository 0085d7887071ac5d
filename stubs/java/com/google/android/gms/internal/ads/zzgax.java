// Stand-in for Google Mobile Ads' internal class zzgax (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.internal.ads;

/** Callback of a future: zzb on success with the result, zza on failure. */
public interface zzgax<V> {
    void zza(Throwable t);

    void zzb(V result);
}
