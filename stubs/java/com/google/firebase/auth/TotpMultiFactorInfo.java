// Stand-in for Firebase Authentication's class TotpMultiFactorInfo (firebase-auth is not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the four-field
// constructor, CREATOR). Fields: strings 1 and 2, long 3, zzagq 4.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagq;

/**
 * Unlike the SDK class, which extends MultiFactorInfo and exposes its values through getters such
 * as getUid and getDisplayName, this stub only implements Parcelable and gives no way to read back
 * the four values it stores.
 */
public class TotpMultiFactorInfo implements Parcelable {

    /** Reads the fields with the ids (1 to 4) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<TotpMultiFactorInfo> CREATOR = new Parcelable.Creator<TotpMultiFactorInfo>() {
        @Override
        public TotpMultiFactorInfo createFromParcel(Parcel in) {
            String stringField1 = null;
            String stringField2 = null;
            long longField3 = 0L;
            zzagq parcelableField4 = null;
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
                        parcelableField4 = SafeParcelReader.createParcelable(in, header, zzagq.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new TotpMultiFactorInfo(stringField1, stringField2, longField3, parcelableField4);
        }

        @Override
        public TotpMultiFactorInfo[] newArray(int size) {
            return new TotpMultiFactorInfo[size];
        }
    };

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    private final long longField3;
    @Nullable
    private final zzagq parcelableField4;

    public TotpMultiFactorInfo(@Nullable String stringField1, @Nullable String stringField2, long longField3,
            @Nullable zzagq parcelableField4) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.longField3 = longField3;
        this.parcelableField4 = parcelableField4;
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
        SafeParcelWriter.writeParcelable(dest, 4, parcelableField4, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
