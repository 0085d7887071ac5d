// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which cannot run here:
// the outcome of a successful sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {

    @Nullable
    FirebaseUser getUser();
}
