// Stand-in for Firebase Authentication's internal class FacebookAuthCredential (its SafeParcelable
// constructor is hidden in the SDK, not served here): only the members the merged code in
// app/parcel2/TypedParcelCreator.kt uses.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FacebookAuthCredential extends AuthCredential {

    @Nullable
    private final String accessToken;

    public FacebookAuthCredential(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    @Override
    public String getProvider() {
        return "facebook.com";
    }

    @Nullable
    @Override
    String idToken() {
        return null;
    }
}
