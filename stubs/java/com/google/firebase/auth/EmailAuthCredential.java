// Stand-in for Firebase Authentication's internal class EmailAuthCredential (its SafeParcelable
// constructor is hidden in the SDK, not served here): only the members the merged code in
// app/parcel2/TypedParcelCreator.kt uses (constructor: the flag first, then email, password,
// sign-in link and cached state, as that code calls it).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmailAuthCredential extends AuthCredential {

    private final boolean isForLinking;
    @Nullable
    private final String email;
    @Nullable
    private final String password;
    @Nullable
    private final String signInLink;
    @Nullable
    private final String cachedState;

    public EmailAuthCredential(boolean isForLinking, @Nullable String email, @Nullable String password,
            @Nullable String signInLink, @Nullable String cachedState) {
        this.isForLinking = isForLinking;
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.cachedState = cachedState;
    }

    @NonNull
    @Override
    public String getProvider() {
        return "password";
    }

    @Nullable
    @Override
    String idToken() {
        return null;
    }
}
