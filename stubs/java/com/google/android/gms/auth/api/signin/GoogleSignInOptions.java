// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which cannot run here:
// what a sign-in asks for. r, s, t and Builder.a are the names the app's code uses for
// DEFAULT_SIGN_IN, the "profile" and "email" scopes and the builder's scope set.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {

    public static final Scope s = new Scope("profile");
    public static final Scope t = new Scope("email");
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>(), null);
    public static final GoogleSignInOptions r = DEFAULT_SIGN_IN;

    private final Set<Scope> scopes;
    @Nullable
    private final String serverClientId;

    private GoogleSignInOptions(Set<Scope> scopes, @Nullable String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        /** The scopes asked for. */
        public final Set<Scope> a;
        @Nullable
        private String serverClientId;

        public Builder(@NonNull GoogleSignInOptions options) {
            a = new HashSet<>(options.scopes);
            serverClientId = options.serverClientId;
        }

        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(a), serverClientId);
        }
    }
}
