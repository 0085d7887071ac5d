// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which cannot run here:
// signing out forgets the test account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    @NonNull
    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }

    /** The intent that starts the (legacy) sign-in screen; its result is read back through GoogleSignIn. */
    @NonNull
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
