// Stand-in for Firebase Authentication's class GoogleAuthCredential (firebase-auth is not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the constructor
// taking the strings of fields 1 and 2).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GoogleAuthCredential {

    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;

    public GoogleAuthCredential(@Nullable String stringField1, @Nullable String stringField2) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
    }
}
