// Stand-in for Firebase Authentication's internal class zzags (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel2/TypedParcelCreator.kt uses (a Parcelable
// with CREATOR). Its own fields are not known here, so it carries none.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class zzags implements Parcelable {

    public static final Parcelable.Creator<zzags> CREATOR = new Parcelable.Creator<zzags>() {
        @Override
        public zzags createFromParcel(Parcel source) {
            return new zzags();
        }

        @Override
        public zzags[] newArray(int size) {
            return new zzags[size];
        }
    };

    public zzags() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
