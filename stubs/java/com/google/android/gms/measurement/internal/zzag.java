// Stand-in for Play services measurement's internal class zzag (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The upload service's config holder: d is the measurement instance it reads from. */
public class zzag {
    public zzgt d;
}
