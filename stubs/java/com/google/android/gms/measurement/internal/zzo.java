// Stand-in for Play services measurement's internal class zzo (the app metadata parcel) (obfuscated in the SDK, not served here): only the members the merged code in com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The app metadata a measurement call carries: a is the app id. */
public class zzo extends AbstractSafeParcelable {
    public final String a;

    public zzo(String appId) {
        this.a = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
