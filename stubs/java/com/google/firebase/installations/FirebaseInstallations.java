// Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which cannot
// run here: the installation id is a random id made once per process.
package com.google.firebase.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private final String id = UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstallations() {
    }

    @NonNull
    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
