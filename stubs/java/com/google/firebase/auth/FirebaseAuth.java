// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which cannot run here:
// nobody is signed in. A Google credential is accepted only when its id token is the one of the
// account a test set with GoogleSignIn.testSignIn(...); every other sign-in fails.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @Nullable
    private volatile FirebaseUser currentUser;

    /** Registered auth-state listeners (b) and id-token listeners (c), as app/tasks/DispatchTask.kt kind 6 walks them; nothing registers any here. */
    public final java.util.List<Object> b = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<Object> c = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The app's auth listeners (d) and the user they were last told about (f, null: signed out), as com/android/billingclient/api/i0_2.kt kind 21 reads them. */
    public final java.util.concurrent.CopyOnWriteArrayList<Object> d = new java.util.concurrent.CopyOnWriteArrayList<>();
    @Nullable
    public volatile FirebaseUser f;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.testAccount();
        String idToken = credential.idToken();
        if (account == null || idToken == null || !idToken.equals(account.getIdToken())) {
            return Tasks.forException(new FirebaseException("Firebase sign-in is not available here."));
        }
        FirebaseUser user = new FirebaseUser(account.getId(), account.getEmail(), account.getDisplayName());
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @NonNull
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
