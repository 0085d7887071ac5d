package com.renrafen.lib.statistical.firebase.extra;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Decides whether a checked event may go to Firebase. {@code FirebaseEvent} sends an event when
 * its default controller or any added controller allows it.
 */
public interface EventController {
    boolean needSend(@NonNull Context context, @NonNull String eventName);
}
