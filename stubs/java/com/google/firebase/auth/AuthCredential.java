// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which cannot run here:
// a credential handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AuthCredential {

    AuthCredential() {
    }

    @NonNull
    public abstract String getProvider();

    /** The id token the credential carries, if any. */
    @Nullable
    abstract String idToken();
}
