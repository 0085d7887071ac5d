// Stand-in for Play services cloudmessaging's internal class zzd (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt and app/parcel/ParcelCreator.kt uses.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

/** A messenger reached through the IMessengerCompat binder interface. */
public class zzd {
    public final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }
}
