// Stand-in for Play services measurement's internal class zzdh (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt uses.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Remote event handler of the measurement service: receives one event per call. */
public interface zzdh {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
