// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which cannot run here:
// the signed-in user (only ever one a test made possible).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {

    private final String uid;
    @Nullable
    private final String email;
    @Nullable
    private final String displayName;

    FirebaseUser(@NonNull String uid, @Nullable String email, @Nullable String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in user has no profile photo. */
    @Nullable
    public android.net.Uri getPhotoUrl() {
        return null;
    }
}
