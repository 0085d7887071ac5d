// Replacement for MMKV (com.tencent:mmkv), not runnable here (native code): the Parcelable
// handle of a store (store id, the two ashmem descriptors, crypt key) that the app's own
// Parcelable.Creator builds; written to a parcel in the same order the app reads it.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

public final class ParcelableMMKV implements Parcelable {
    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    public ParcelableMMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    @Override
    public int describeContents() {
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(mmapID);
            // fromFd duplicates the descriptor; the copy is closed once written.
            ParcelFileDescriptor.fromFd(ashmemFD).writeToParcel(dest, PARCELABLE_WRITE_RETURN_VALUE);
            ParcelFileDescriptor.fromFd(ashmemMetaFD).writeToParcel(dest, PARCELABLE_WRITE_RETURN_VALUE);
            dest.writeString(cryptKey);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the descriptors of " + mmapID, e);
        }
    }

    public static final Creator<ParcelableMMKV> CREATOR = new Creator<ParcelableMMKV>() {
        @Override
        public ParcelableMMKV createFromParcel(Parcel source) {
            String id = source.readString();
            ParcelFileDescriptor fd = ParcelFileDescriptor.CREATOR.createFromParcel(source);
            ParcelFileDescriptor metaFd = ParcelFileDescriptor.CREATOR.createFromParcel(source);
            String key = source.readString();
            if (fd == null || metaFd == null) {
                return null;
            }
            return new ParcelableMMKV(id, fd.detachFd(), metaFd.detachFd(), key);
        }

        @Override
        public ParcelableMMKV[] newArray(int size) {
            return new ParcelableMMKV[size];
        }
    };
}
