// Stand-in for Firebase Authentication's class PhoneAuthCredential (firebase-auth is not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the constructor
// taking the flag of field 5 and the strings of fields 1, 2, 4 and 6, in that order).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class PhoneAuthCredential {

    private final boolean flagField5;
    @Nullable
    private final String stringField1;
    @Nullable
    private final String stringField2;
    @Nullable
    private final String stringField4;
    @Nullable
    private final String stringField6;

    public PhoneAuthCredential(boolean flagField5, @Nullable String stringField1, @Nullable String stringField2,
            @Nullable String stringField4, @Nullable String stringField6) {
        this.flagField5 = flagField5;
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField4 = stringField4;
        this.stringField6 = stringField6;
    }
}
