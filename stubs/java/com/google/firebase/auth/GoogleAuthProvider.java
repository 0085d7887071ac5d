// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which cannot run here:
// makes a credential from a Google id token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes credentials holding only the id token; the library's GoogleAuthCredential also holds the
 * access token.
 */
public class GoogleAuthProvider {

    @NonNull
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential() {
            @NonNull
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Nullable
            @Override
            String idToken() {
                return idToken;
            }
        };
    }
}
