// Stand-in for Play services FIDO's class ErrorCode (U2F API, not served here): only the members the
// merged code in app/parcel/ParcelCreator.kt uses (toErrorCode). It holds the int code a parcel
// carries for it.
package com.google.android.gms.fido.u2f.api.common;

import androidx.annotation.NonNull;

public final class ErrorCode {

    private final int code;

    private ErrorCode(int code) {
        this.code = code;
    }

    /** The error code for the int value read from the parcel. */
    @NonNull
    public static ErrorCode toErrorCode(int code) {
        return new ErrorCode(code);
    }
}
