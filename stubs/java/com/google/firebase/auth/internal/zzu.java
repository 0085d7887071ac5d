// Stand-in for Firebase Authentication's internal class zzu (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the three-field
// constructor, CREATOR). Fields: strings 1 and 2, boolean 3.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzu implements Parcelable {

    /** Reads the fields with the ids (1 to 3) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzu> CREATOR = new Parcelable.Creator<zzu>() {
        @Override
        public zzu createFromParcel(Parcel in) {
            String stringField1 = null;
            String stringField2 = null;
            boolean flagField3 = false;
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
                        flagField3 = SafeParcelReader.readBoolean(in, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzu(stringField1, stringField2, flagField3);
        }

        @Override
        public zzu[] newArray(int size) {
            return new zzu[size];
        }
    };

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    private final boolean flagField3;

    public zzu(@Nullable String stringField1, @Nullable String stringField2, boolean flagField3) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.flagField3 = flagField3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 3) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, stringField1, false);
        SafeParcelWriter.writeString(dest, 2, stringField2, false);
        SafeParcelWriter.writeBoolean(dest, 3, flagField3);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
