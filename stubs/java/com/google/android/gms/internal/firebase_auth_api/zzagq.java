// Stand-in for Firebase Authentication's internal class zzagq (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (a Parcelable
// with CREATOR). Its own fields are not known here, so it carries none.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class zzagq implements Parcelable {

    public static final Parcelable.Creator<zzagq> CREATOR = new Parcelable.Creator<zzagq>() {
        @Override
        public zzagq createFromParcel(Parcel source) {
            return new zzagq();
        }

        @Override
        public zzagq[] newArray(int size) {
            return new zzagq[size];
        }
    };

    public zzagq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
