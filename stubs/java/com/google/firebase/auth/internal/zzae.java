// Stand-in for Firebase Authentication's internal class zzae (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the two-field
// constructor, CREATOR). Fields: longs 1 and 2.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzae implements Parcelable {

    /** Reads the fields with the ids (1 and 2) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzae> CREATOR = new Parcelable.Creator<zzae>() {
        @Override
        public zzae createFromParcel(Parcel in) {
            long longField1 = 0L;
            long longField2 = 0L;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        longField1 = SafeParcelReader.readLong(in, header);
                        break;
                    case 2:
                        longField2 = SafeParcelReader.readLong(in, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzae(longField1, longField2);
        }

        @Override
        public zzae[] newArray(int size) {
            return new zzae[size];
        }
    };

    private final long longField1;
    private final long longField2;

    public zzae(long longField1, long longField2) {
        this.longField1 = longField1;
        this.longField2 = longField2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 and 2) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, longField1);
        SafeParcelWriter.writeLong(dest, 2, longField2);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
