// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which cannot run here:
// the base of its exceptions, with a code.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    @NonNull
    private final Code code;

    public FirebaseRemoteConfigException(@NonNull String detailMessage) {
        this(detailMessage, Code.UNKNOWN);
    }

    public FirebaseRemoteConfigException(@NonNull String detailMessage, @Nullable Throwable cause) {
        this(detailMessage, cause, Code.UNKNOWN);
    }

    public FirebaseRemoteConfigException(@NonNull String detailMessage, @NonNull Code code) {
        super(detailMessage);
        this.code = code;
    }

    public FirebaseRemoteConfigException(@NonNull String detailMessage, @Nullable Throwable cause, @NonNull Code code) {
        super(detailMessage);
        if (cause != null) {
            initCause(cause);
        }
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }

    /**
     * The library's codes also carry a numeric value through getValue(), which these constants
     * lack.
     */
    public enum Code {
        UNKNOWN,
        CONFIG_UPDATE_STREAM_ERROR,
        CONFIG_UPDATE_MESSAGE_INVALID,
        CONFIG_UPDATE_NOT_FETCHED,
        CONFIG_UPDATE_UNAVAILABLE
    }
}
