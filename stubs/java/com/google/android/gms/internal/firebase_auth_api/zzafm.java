// Stand-in for Firebase Authentication's internal class zzafm (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (a Parcelable
// with CREATOR). Its own fields are not known here, so it carries none.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class zzafm implements Parcelable {

    public static final Parcelable.Creator<zzafm> CREATOR = new Parcelable.Creator<zzafm>() {
        @Override
        public zzafm createFromParcel(Parcel source) {
            return new zzafm();
        }

        @Override
        public zzafm[] newArray(int size) {
            return new zzafm[size];
        }
    };

    public zzafm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
