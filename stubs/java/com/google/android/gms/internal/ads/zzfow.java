// Stand-in for Play services ads' internal class zzfow (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.ads;

/** Gets timing reports: an event id and the start time of what it measures (and a detail). */
public interface zzfow {
    void zza(int event, long startMillis);

    void zzb(int event, long startMillis, String detail);
}
