// Stand-in for Play services ads' internal class zzew (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt uses.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** An ad loader client: a is the listener its load events go to (null when none was set). */
public class zzew {
    public Listener a;

    /** A load listener across the service boundary: zze(errorCode) reports a failed load. */
    public interface Listener {
        void zze(int errorCode) throws RemoteException;
    }
}
