// Stand-in for Firebase Authentication's internal class zzaft (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (a Parcelable
// with CREATOR). Its own fields are not known here, so it carries none.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class zzaft implements Parcelable {

    public static final Parcelable.Creator<zzaft> CREATOR = new Parcelable.Creator<zzaft>() {
        @Override
        public zzaft createFromParcel(Parcel source) {
            return new zzaft();
        }

        @Override
        public zzaft[] newArray(int size) {
            return new zzaft[size];
        }
    };

    public zzaft() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
