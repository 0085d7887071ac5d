// Stand-in for Firebase Authentication's class PhoneMultiFactorInfo (firebase-auth is not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the four-field
// constructor, CREATOR). Fields: strings 1, 2 and 4, long 3.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unlike the SDK class, which extends MultiFactorInfo and exposes its values through getters such
 * as getUid and getPhoneNumber, this stub only implements Parcelable and gives no way to read back
 * the four values it stores.
 */
public class PhoneMultiFactorInfo implements Parcelable {

    /** Reads the fields with the ids (1 to 4) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new Parcelable.Creator<PhoneMultiFactorInfo>() {
        @Override
        public PhoneMultiFactorInfo createFromParcel(Parcel in) {
            String stringField1 = null;
            String stringField2 = null;
            long longField3 = 0L;
            String stringField4 = null;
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
                        longField3 = SafeParcelReader.readLong(in, header);
                        break;
                    case 4:
                        stringField4 = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new PhoneMultiFactorInfo(stringField1, stringField2, stringField4, longField3);
        }

        @Override
        public PhoneMultiFactorInfo[] newArray(int size) {
            return new PhoneMultiFactorInfo[size];
        }
    };

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    @Nullable
    private final String stringField4;
    private final long longField3;

    public PhoneMultiFactorInfo(@Nullable String stringField1, @Nullable String stringField2,
            @Nullable String stringField4, long longField3) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField4 = stringField4;
        this.longField3 = longField3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 4) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, stringField1, false);
        SafeParcelWriter.writeString(dest, 2, stringField2, false);
        SafeParcelWriter.writeLong(dest, 3, longField3);
        SafeParcelWriter.writeString(dest, 4, stringField4, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
