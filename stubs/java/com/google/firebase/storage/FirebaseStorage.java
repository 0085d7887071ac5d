// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which cannot run here:
// a bucket is a folder on local disk, <java.io.tmpdir>/firebase-storage/<bucket> (on Android the
// app's cache directory).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final File root;
    private long maxUploadRetryTimeMillis = 600_000L;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** @param url the bucket, e.g. "gs://my-bucket" */
    @NonNull
    public static synchronized FirebaseStorage getInstance(@NonNull String url) {
        String bucket = url.replaceFirst("^[a-zA-Z]+://", "").replaceAll("[^A-Za-z0-9._-]", "_");
        FirebaseStorage storage = INSTANCES.get(bucket);
        if (storage == null) {
            File base = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
            storage = new FirebaseStorage(new File(base, bucket.isEmpty() ? "default" : bucket));
            INSTANCES.put(bucket, storage);
        }
        return storage;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public long getMaxUploadRetryTimeMillis() {
        return maxUploadRetryTimeMillis;
    }

    public void setMaxUploadRetryTimeMillis(long maxTransferRetryMillis) {
        this.maxUploadRetryTimeMillis = maxTransferRetryMillis;
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
