// Stand-in for Play services measurement's internal class UploadHelper (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The upload helper of the service (c.d), kept with its owner. */
public class UploadHelper {
    public final zznc owner;

    public UploadHelper(zznc owner) {
        this.owner = owner;
    }
}
