// Stand-in for Google One Tap sign-in (com.google.android.gms:play-services-auth), which cannot run here:
// the One Tap client (see Identity for what it answers).
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {

    @NonNull
    Task<BeginSignInResult> beginSignIn(@NonNull BeginSignInRequest signInRequest);

    @NonNull
    SignInCredential getSignInCredentialFromIntent(@Nullable Intent data) throws ApiException;
}
