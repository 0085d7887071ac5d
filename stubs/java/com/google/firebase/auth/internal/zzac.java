// Stand-in for Firebase Authentication's internal class zzac (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the thirteen-field
// constructor, CREATOR). Fields: zzafm 1, zzy 2, strings 3, 4 and 7, list of zzy 5, string list 6,
// Boolean 8 (null when absent), zzae 9, boolean 10, zzf 11, zzbg 12, list of zzaft 13.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.firebase.auth.zzf;

import java.util.List;

public class zzac implements Parcelable {

    /** Reads the fields with the ids (1 to 13) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzac> CREATOR = new Parcelable.Creator<zzac>() {
        @Override
        public zzac createFromParcel(Parcel in) {
            zzafm parcelableField1 = null;
            zzy parcelableField2 = null;
            String stringField3 = null;
            String stringField4 = null;
            List<zzy> listField5 = null;
            List<String> stringListField6 = null;
            String stringField7 = null;
            Boolean booleanField8 = null;
            zzae parcelableField9 = null;
            boolean flagField10 = false;
            zzf parcelableField11 = null;
            zzbg parcelableField12 = null;
            List<zzaft> listField13 = null;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        parcelableField1 = SafeParcelReader.createParcelable(in, header, zzafm.CREATOR);
                        break;
                    case 2:
                        parcelableField2 = SafeParcelReader.createParcelable(in, header, zzy.CREATOR);
                        break;
                    case 3:
                        stringField3 = SafeParcelReader.createString(in, header);
                        break;
                    case 4:
                        stringField4 = SafeParcelReader.createString(in, header);
                        break;
                    case 5:
                        listField5 = SafeParcelReader.createTypedList(in, header, zzy.CREATOR);
                        break;
                    case 6:
                        stringListField6 = SafeParcelReader.createStringList(in, header);
                        break;
                    case 7:
                        stringField7 = SafeParcelReader.createString(in, header);
                        break;
                    case 8:
                        booleanField8 = SafeParcelReader.readBooleanObject(in, header);
                        break;
                    case 9:
                        parcelableField9 = SafeParcelReader.createParcelable(in, header, zzae.CREATOR);
                        break;
                    case 10:
                        flagField10 = SafeParcelReader.readBoolean(in, header);
                        break;
                    case 11:
                        parcelableField11 = SafeParcelReader.createParcelable(in, header, zzf.CREATOR);
                        break;
                    case 12:
                        parcelableField12 = SafeParcelReader.createParcelable(in, header, zzbg.CREATOR);
                        break;
                    case 13:
                        listField13 = SafeParcelReader.createTypedList(in, header, zzaft.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzac(parcelableField1, parcelableField2, stringField3, stringField4, listField5,
                    stringListField6, stringField7, booleanField8, parcelableField9, flagField10, parcelableField11,
                    parcelableField12, listField13);
        }

        @Override
        public zzac[] newArray(int size) {
            return new zzac[size];
        }
    };

    @Nullable
    private final zzafm parcelableField1;
    @Nullable
    private final zzy parcelableField2;
    @Nullable
    private final String stringField3;
    @Nullable
    private final String stringField4;
    @Nullable
    private final List<zzy> listField5;
    @Nullable
    private final List<String> stringListField6;
    @Nullable
    private final String stringField7;
    @Nullable
    private final Boolean booleanField8;
    @Nullable
    private final zzae parcelableField9;
    private final boolean flagField10;
    @Nullable
    private final zzf parcelableField11;
    @Nullable
    private final zzbg parcelableField12;
    @Nullable
    private final List<zzaft> listField13;

    public zzac(@Nullable zzafm parcelableField1, @Nullable zzy parcelableField2, @Nullable String stringField3,
            @Nullable String stringField4, @Nullable List<zzy> listField5, @Nullable List<String> stringListField6,
            @Nullable String stringField7, @Nullable Boolean booleanField8, @Nullable zzae parcelableField9,
            boolean flagField10, @Nullable zzf parcelableField11, @Nullable zzbg parcelableField12,
            @Nullable List<zzaft> listField13) {
        this.parcelableField1 = parcelableField1;
        this.parcelableField2 = parcelableField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.listField5 = listField5;
        this.stringListField6 = stringListField6;
        this.stringField7 = stringField7;
        this.booleanField8 = booleanField8;
        this.parcelableField9 = parcelableField9;
        this.flagField10 = flagField10;
        this.parcelableField11 = parcelableField11;
        this.parcelableField12 = parcelableField12;
        this.listField13 = listField13;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 13) that the app's creator reads; an absent Boolean 8 is not written. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, parcelableField1, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, parcelableField2, flags, false);
        SafeParcelWriter.writeString(dest, 3, stringField3, false);
        SafeParcelWriter.writeString(dest, 4, stringField4, false);
        SafeParcelWriter.writeTypedList(dest, 5, listField5, false);
        SafeParcelWriter.writeStringList(dest, 6, stringListField6, false);
        SafeParcelWriter.writeString(dest, 7, stringField7, false);
        SafeParcelWriter.writeBooleanObject(dest, 8, booleanField8, false);
        SafeParcelWriter.writeParcelable(dest, 9, parcelableField9, flags, false);
        SafeParcelWriter.writeBoolean(dest, 10, flagField10);
        SafeParcelWriter.writeParcelable(dest, 11, parcelableField11, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, parcelableField12, flags, false);
        SafeParcelWriter.writeTypedList(dest, 13, listField13, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
