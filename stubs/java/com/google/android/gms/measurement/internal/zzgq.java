// Stand-in for Play services measurement's internal class zzgq (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** An upload-service component with no members the callers use beyond its creation. */
public class zzgq {
    public final zznc owner;

    public zzgq(zznc owner) {
        this.owner = owner;
    }
}
