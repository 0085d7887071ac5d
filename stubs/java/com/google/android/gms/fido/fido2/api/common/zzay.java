// Stand-in for Play services FIDO's internal class zzay (obfuscated in the SDK, not served here):
// only the members the merged code in app/parcel/ParcelCreator.kt uses (zza). It holds the string a
// parcel carries for it.
package com.google.android.gms.fido.fido2.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class zzay {

    @Nullable
    private final String value;

    private zzay(@Nullable String value) {
        this.value = value;
    }

    /** Rebuilds the object from the string read from the parcel; declares zzax, which the caller catches. */
    @NonNull
    public static zzay zza(@Nullable String value) throws zzax {
        return new zzay(value);
    }
}
