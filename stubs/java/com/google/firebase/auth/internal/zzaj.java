// Stand-in for Firebase Authentication's internal class zzaj (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the five-field
// constructor, CREATOR). Fields: strings 1 and 2, list of PhoneMultiFactorInfo 3, list of
// TotpMultiFactorInfo 4, zzac 5.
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

public class zzaj implements Parcelable {

    /** Reads the fields with the ids (1 to 5) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzaj> CREATOR = new Parcelable.Creator<zzaj>() {
        @Override
        public zzaj createFromParcel(Parcel in) {
            String stringField1 = null;
            String stringField2 = null;
            List<PhoneMultiFactorInfo> phoneInfoList = null;
            List<TotpMultiFactorInfo> totpInfoList = null;
            zzac parcelableField5 = null;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        stringField1 = SafeParcelReader.createString(in, header);
                        break;
                    case 2:
                        stringField2 = SafeParcelReader.createString(in, header);
                        break;
                    case 3:
                        phoneInfoList = SafeParcelReader.createTypedList(in, header, PhoneMultiFactorInfo.CREATOR);
                        break;
                    case 4:
                        totpInfoList = SafeParcelReader.createTypedList(in, header, TotpMultiFactorInfo.CREATOR);
                        break;
                    case 5:
                        parcelableField5 = SafeParcelReader.createParcelable(in, header, zzac.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzaj(stringField1, stringField2, phoneInfoList, totpInfoList, parcelableField5);
        }

        @Override
        public zzaj[] newArray(int size) {
            return new zzaj[size];
        }
    };

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    @Nullable
    private final List<PhoneMultiFactorInfo> phoneInfoList;
    @Nullable
    private final List<TotpMultiFactorInfo> totpInfoList;
    @Nullable
    private final zzac parcelableField5;

    public zzaj(@Nullable String stringField1, @Nullable String stringField2,
            @Nullable List<PhoneMultiFactorInfo> phoneInfoList, @Nullable List<TotpMultiFactorInfo> totpInfoList,
            @Nullable zzac parcelableField5) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.phoneInfoList = phoneInfoList;
        this.totpInfoList = totpInfoList;
        this.parcelableField5 = parcelableField5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 5) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, stringField1, false);
        SafeParcelWriter.writeString(dest, 2, stringField2, false);
        SafeParcelWriter.writeTypedList(dest, 3, phoneInfoList, false);
        SafeParcelWriter.writeTypedList(dest, 4, totpInfoList, false);
        SafeParcelWriter.writeParcelable(dest, 5, parcelableField5, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
