// Stand-in for Play services measurement's internal class zzv (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.android.gms.internal.measurement;

import java.util.List;

/** Receives a log call: level, message, up to three arguments and two flags that pick the logger. */
public interface zzv {
    void zza(zzs level, String message, List<Object> args, boolean firstFlag, boolean secondFlag);
}
