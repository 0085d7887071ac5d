// Stand-in for Play services measurement's internal class zzgt (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

/** A measurement instance as far as its loggers go. */
public class zzgt {
    private final zzfw log = new zzfw();

    public zzfw zzj() {
        return log;
    }

    /** The SDK's thread check; nothing to check here. */
    public void q() {
    }
}
