// Stand-in for Play services measurement's internal class PrimaryUploadComponent (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The first upload component of the service (c.f): only created and initialised by the callers. */
public class PrimaryUploadComponent extends zzmx {
    public PrimaryUploadComponent(zznc owner) {
        super(owner);
    }
}
