// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which cannot run here:
// nobody is signed in and every sign-in is cancelled, unless a test calls testSignIn(...).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    @Nullable
    private static volatile GoogleSignInAccount testAccount;

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The test account, or a failure with SIGN_IN_CANCELLED. */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        GoogleSignInAccount account = testAccount;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(account);
    }

    /** For tests only (the app never calls it): the account every sign-in answers with. */
    public static void testSignIn(@NonNull String id, @NonNull String idToken, @Nullable String email, @Nullable String displayName) {
        testAccount = new GoogleSignInAccount(id, idToken, email, displayName);
    }

    /** The account set by testSignIn, or null. */
    @Nullable
    public static GoogleSignInAccount testAccount() {
        return testAccount;
    }

    static void signOut() {
        testAccount = null;
    }
}
