// Stand-in for Play Billing's internal class zzs (the billing service interface, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/h0_2.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

/** The bound billing service: zzq / zzc answer whether an api level is supported for a type (0 = yes). */
public interface zzs extends zze {
    int zzq(int apiVersion, String packageName, String type) throws RemoteException;

    int zzc(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;
}
