// Stand-in for Play services measurement's internal class zzkx (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.SystemClock;

/** Holds the connection to the measurement service: d is the bound service, null while disconnected. */
public class zzkx {
    public zzfl d;
    private final Context context;
    private final zzfw log = new zzfw();
    /** uptime of the last successful send (M()), 0 before. */
    public long lastActivityMillis;
    /** How many times a reconnect was asked for (F()). */
    public int reconnectRequests;

    public zzkx(Context context) {
        this.context = context;
    }

    public zzfw zzj() {
        return log;
    }

    public Context zza() {
        return context;
    }

    /** The SDK's thread check; nothing to check here. */
    public void q() {
    }

    /** Marks the connection as just used. */
    public void M() {
        lastActivityMillis = SystemClock.uptimeMillis();
    }

    /** Asks for the service to be connected again after a disconnect. */
    public void F() {
        reconnectRequests++;
    }
}
