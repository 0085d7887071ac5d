// Stand-in for Firebase Authentication's internal class TwitterAuthCredential (its SafeParcelable
// constructor is hidden in the SDK, not served here): only the members the merged code in
// app/parcel2/TypedParcelCreator.kt uses.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwitterAuthCredential extends AuthCredential {

    @Nullable
    private final String accessToken;
    @Nullable
    private final String secret;

    public TwitterAuthCredential(@Nullable String accessToken, @Nullable String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }

    @NonNull
    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Nullable
    @Override
    String idToken() {
        return null;
    }
}
