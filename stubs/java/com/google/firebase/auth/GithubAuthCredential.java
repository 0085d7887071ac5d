// Stand-in for Firebase Authentication's class GithubAuthCredential (firebase-auth is not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the constructor
// taking the string of field 1).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GithubAuthCredential {

    @Nullable
    private final String stringField1;

    public GithubAuthCredential(@Nullable String stringField1) {
        this.stringField1 = stringField1;
    }
}
