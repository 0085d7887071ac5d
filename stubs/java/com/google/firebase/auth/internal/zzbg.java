// Stand-in for Firebase Authentication's internal class zzbg (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the two-field
// constructor, CREATOR). Fields: list of PhoneMultiFactorInfo 1, list of TotpMultiFactorInfo 2.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.List;

public class zzbg implements Parcelable {

    /** Reads the fields with the ids (1 and 2) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzbg> CREATOR = new Parcelable.Creator<zzbg>() {
        @Override
        public zzbg createFromParcel(Parcel in) {
            List<PhoneMultiFactorInfo> phoneInfoList = null;
            List<TotpMultiFactorInfo> totpInfoList = null;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        phoneInfoList = SafeParcelReader.createTypedList(in, header, PhoneMultiFactorInfo.CREATOR);
                        break;
                    case 2:
                        totpInfoList = SafeParcelReader.createTypedList(in, header, TotpMultiFactorInfo.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzbg(phoneInfoList, totpInfoList);
        }

        @Override
        public zzbg[] newArray(int size) {
            return new zzbg[size];
        }
    };

    @Nullable
    private final List<PhoneMultiFactorInfo> phoneInfoList;
    @Nullable
    private final List<TotpMultiFactorInfo> totpInfoList;

    public zzbg(@Nullable List<PhoneMultiFactorInfo> phoneInfoList, @Nullable List<TotpMultiFactorInfo> totpInfoList) {
        this.phoneInfoList = phoneInfoList;
        this.totpInfoList = totpInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 and 2) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, phoneInfoList, false);
        SafeParcelWriter.writeTypedList(dest, 2, totpInfoList, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
