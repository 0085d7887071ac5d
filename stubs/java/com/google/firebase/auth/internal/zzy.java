// Stand-in for Firebase Authentication's internal class zzy (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the eight-field
// constructor, CREATOR). Fields: strings 1 to 6 and 8, boolean 7; the constructor takes field 5 third
// and field 3 fifth.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzy implements Parcelable {

    /** Reads the fields with the ids (1 to 8) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzy> CREATOR = new Parcelable.Creator<zzy>() {
        @Override
        public zzy createFromParcel(Parcel in) {
            String[] strings = new String[8];
            boolean flagField7 = false;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 7) {
                    flagField7 = SafeParcelReader.readBoolean(in, header);
                } else if (id >= 1 && id <= 8) {
                    strings[id - 1] = SafeParcelReader.createString(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzy(strings[0], strings[1], strings[4], strings[3], strings[2], strings[5], flagField7,
                    strings[7]);
        }

        @Override
        public zzy[] newArray(int size) {
            return new zzy[size];
        }
    };

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    @Nullable
    private final String stringField3;
    @Nullable
    private final String stringField4;
    @Nullable
    private final String stringField5;
    @Nullable
    private final String stringField6;
    private final boolean flagField7;
    @Nullable
    private final String stringField8;

    public zzy(@Nullable String stringField1, @Nullable String stringField2, @Nullable String stringField5,
            @Nullable String stringField4, @Nullable String stringField3, @Nullable String stringField6,
            boolean flagField7, @Nullable String stringField8) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.stringField6 = stringField6;
        this.flagField7 = flagField7;
        this.stringField8 = stringField8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 8) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, stringField1, false);
        SafeParcelWriter.writeString(dest, 2, stringField2, false);
        SafeParcelWriter.writeString(dest, 3, stringField3, false);
        SafeParcelWriter.writeString(dest, 4, stringField4, false);
        SafeParcelWriter.writeString(dest, 5, stringField5, false);
        SafeParcelWriter.writeString(dest, 6, stringField6, false);
        SafeParcelWriter.writeBoolean(dest, 7, flagField7);
        SafeParcelWriter.writeString(dest, 8, stringField8, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
