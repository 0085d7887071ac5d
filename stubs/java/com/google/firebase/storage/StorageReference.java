// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which cannot run here:
// a path in a local bucket folder; an upload copies the file there.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        if (joined.endsWith("/") && joined.length() > 1) {
            joined = joined.substring(0, joined.length() - 1);
        }
        return new StorageReference(storage, joined);
    }

    /** The path in the bucket, e.g. "/images/a.jpg"; "" for the root. */
    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Copies a file:// Uri into the local bucket on a background thread. */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        return new UploadTask(this, uri, storage.fileFor(path));
    }

    /** The file:// Uri of the stored copy; fails when nothing was uploaded to this path. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
