// Stand-in for Play services measurement's internal class zzag (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

/** The upload service's config holder: d is the measurement instance it reads from. */
public class zzag {
    public final zzbf.Config config = new zzbf.Config();

    /** Whether flag is on for the app (com/android/billingclient/api/r0_2.java). */
    public boolean C(String appId, Object flag) {
        return config.C(appId, flag);
    }

    public zzgt d;
}
