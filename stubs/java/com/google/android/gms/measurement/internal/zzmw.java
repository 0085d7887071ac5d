// Stand-in for Play services measurement's internal class zzmw (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** An upload-service component with no members the callers use beyond its creation and v(). */
public class zzmw extends zzmx {
    public zzmw(zznc owner) {
        super(owner);
    }
}
