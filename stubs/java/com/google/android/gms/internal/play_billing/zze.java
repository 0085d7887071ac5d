// Stand-in for Play Billing's internal interface zze (the billing service calls, obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

/** The Play Store billing service's calls; each answers with a response bundle or code. */
public interface zze {
    /** Product details of the ids in skus. */
    Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extraParams) throws RemoteException;

    /** Consumes a purchase (with extra parameters). */
    Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** Consumes a purchase; the response code. */
    int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** Acknowledges a purchase. */
    Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** A buy intent for a product. */
    Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** Owned purchases, one page (with extra parameters). */
    Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

    /** Owned purchases, one page. */
    Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** Purchase history, one page. */
    Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;
}
