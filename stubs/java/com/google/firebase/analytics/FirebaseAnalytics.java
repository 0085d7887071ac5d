// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which cannot run here:
// nothing is sent (events go to the log); the app instance id is a random id made once per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    @Nullable
    private volatile String userId;

    private FirebaseAnalytics() {
    }

    /**
     * The measurement proxy the SDK keeps under its obfuscated name a_4; the merged code in
     * com/android/billingclient/api/h0_2.kt (the callable of getAppInstanceId) reads the app instance
     * id through its zze().
     */
    public final Measurement a_4 = new Measurement();

    /** Stand-in for the SDK's internal measurement proxy: only zze(), the app instance id. */
    public final class Measurement {
        public String zze() {
            return appInstanceId;
        }
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(@Nullable String id) {
        userId = id;
    }

    /** Nothing is sent: the event is only written to the log. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    @NonNull
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
