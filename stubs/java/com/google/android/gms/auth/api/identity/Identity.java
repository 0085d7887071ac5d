// Stand-in for Google One Tap sign-in (com.google.android.gms:play-services-auth), which cannot run here:
// the entry point to the sign-in client. The client answers CANCELED unless a test set an account
// with GoogleSignIn.testSignIn(...); then beginSignIn succeeds (with an empty PendingIntent) and
// the credential read back is that account's.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {

    private Identity() {
    }

    @NonNull
    public static SignInClient getSignInClient(@NonNull Activity activity) {
        return new LocalSignInClient(activity);
    }

    private static final class LocalSignInClient implements SignInClient {

        private final Activity activity;

        LocalSignInClient(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public Task<BeginSignInResult> beginSignIn(@NonNull BeginSignInRequest signInRequest) {
            if (GoogleSignIn.testAccount() == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                    new Intent().setPackage(activity.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forResult(new BeginSignInResult(pendingIntent));
        }

        @NonNull
        @Override
        public SignInCredential getSignInCredentialFromIntent(@Nullable Intent data) throws ApiException {
            GoogleSignInAccount account = GoogleSignIn.testAccount();
            if (account == null) {
                throw new ApiException(new Status(CommonStatusCodes.CANCELED));
            }
            return new SignInCredential(account.getId(), account.getIdToken());
        }
    }
}
