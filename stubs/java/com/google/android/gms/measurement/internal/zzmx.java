// Stand-in for Play services measurement's internal class zzmx (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** A component of the upload service: created for its owner (counted in owner.s), initialised by v() (counted in owner.r). */
public abstract class zzmx {
    public final zznc owner;
    public boolean initialized;

    public zzmx(zznc owner) {
        this.owner = owner;
        owner.s++;
    }

    public void v() {
        if (!initialized) {
            initialized = true;
            owner.r++;
        }
    }
}
