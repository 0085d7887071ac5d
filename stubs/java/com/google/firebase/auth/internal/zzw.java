// Stand-in for Firebase Authentication's internal class zzw (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the constructor
// taking fields 1 to 3: zzac, zzu, zzf).
package com.google.firebase.auth.internal;

import androidx.annotation.Nullable;

import com.google.firebase.auth.zzf;

public class zzw {

    @Nullable
    private final zzac parcelableField1;
    @Nullable
    private final zzu parcelableField2;
    @Nullable
    private final zzf parcelableField3;

    public zzw(@Nullable zzac parcelableField1, @Nullable zzu parcelableField2, @Nullable zzf parcelableField3) {
        this.parcelableField1 = parcelableField1;
        this.parcelableField2 = parcelableField2;
        this.parcelableField3 = parcelableField3;
    }
}
