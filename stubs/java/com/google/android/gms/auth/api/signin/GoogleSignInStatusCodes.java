// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which cannot run here:
// its status codes.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {

    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
