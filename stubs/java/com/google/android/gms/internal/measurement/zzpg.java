// Stand-in for Play services measurement's internal class zzpg (a feature flag, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.measurement;

/** Whether trigger URI handling is compiled in (value not in the tree: on, so its branch runs). */
public final class zzpg {
    private zzpg() {
    }

    public static boolean zza() {
        return true;
    }
}
