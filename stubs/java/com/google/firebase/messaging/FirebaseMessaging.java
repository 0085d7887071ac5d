// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot run
// here: it hands out a token made once per process and accepts topic changes; no message arrives.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Provider of the datatransport TransportFactory that delivery metrics are exported with
     * (app/context/ImpressionTracker.kt). No transport is served here, so it provides null.
     */
    public static com.google.firebase.inject.Provider<Object> m = () -> null;

    private final String token = "local-fcm-" + UUID.randomUUID();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** The token, got on the calling thread (the SDK's blocking token call; app/async/ActionRunnable.kt kind 5). */
    public String a() {
        return token;
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
