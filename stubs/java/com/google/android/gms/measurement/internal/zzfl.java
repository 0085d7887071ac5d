// Stand-in for Play services measurement's internal class zzfl (obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/** The bound measurement service as the connection holder calls it. */
public interface zzfl {
    /** Sends the current screen (class and name may be null when there is none) with its time. */
    void c(String screenClass, String screenName, String packageName, long timestampMillis) throws RemoteException;
}
