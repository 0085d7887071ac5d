// Stand-in for Play services measurement's internal class SecondaryUploadComponent (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** The second upload component of the service (c.h): only created and initialised by the callers. */
public class SecondaryUploadComponent extends zzmx {
    public SecondaryUploadComponent(zznc owner) {
        super(owner);
    }
}
