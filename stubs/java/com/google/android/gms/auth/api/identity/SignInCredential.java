// Stand-in for Google One Tap sign-in (com.google.android.gms:play-services-auth), which cannot run here:
// the credential of a finished One Tap sign-in.
package com.google.android.gms.auth.api.identity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SignInCredential {

    private final String id;
    @Nullable
    private final String googleIdToken;

    SignInCredential(@NonNull String id, @Nullable String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
