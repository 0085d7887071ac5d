// Replacement for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served:
// the connection is handed back unchanged, without measuring.
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    @NonNull
    public static Object instrument(@NonNull Object connection) {
        return connection;
    }
}
