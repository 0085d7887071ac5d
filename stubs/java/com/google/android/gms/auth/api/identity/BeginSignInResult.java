// Stand-in for Google One Tap sign-in (com.google.android.gms:play-services-auth), which cannot run here:
// the intent that would show the sign-in UI. a is the name the app's code uses for it.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import androidx.annotation.NonNull;

public final class BeginSignInResult {

    @NonNull
    public final PendingIntent a;

    public BeginSignInResult(@NonNull PendingIntent pendingIntent) {
        this.a = pendingIntent;
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return a;
    }
}
