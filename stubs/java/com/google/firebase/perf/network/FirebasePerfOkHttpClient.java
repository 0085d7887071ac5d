// Replacement for Firebase Performance Monitoring (com.google.firebase:firebase-perf), not served:
// the network calls run as they are, without measuring.
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    @NonNull
    public static Response execute(@NonNull Call call) throws IOException {
        return call.execute();
    }
}
