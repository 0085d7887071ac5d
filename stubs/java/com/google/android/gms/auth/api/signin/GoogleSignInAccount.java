// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which cannot run here:
// a signed-in Google account (only ever the one a test set).
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    @Nullable
    private final String email;
    @Nullable
    private final String displayName;

    GoogleSignInAccount(@NonNull String id, @NonNull String idToken, @Nullable String email, @Nullable String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
