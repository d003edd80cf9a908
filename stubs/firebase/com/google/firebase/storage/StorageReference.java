// Stand-in for Firebase Cloud Storage's object reference: putFile copies the file's bytes into the
// bucket folder under the reference's path; the download URL is the stored file's file:// URI, which
// Picasso loads. Listeners get their answer on the main looper (the Task's default executor).
package com.google.firebase.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private static final String TAG = "StorageReference";

    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores the bytes of a file:// URI at this path. */
    public UploadTask putFile(Uri uri) {
        File object = new File(bucket, path);
        try {
            Files.createDirectories(object.getParentFile().toPath());
            // Copied on the calling thread before putFile returns; the real upload runs in the
            // background.
            Files.copy(new File(uri.getPath()).toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Log.d(TAG, "stored " + path + " (" + object.length() + " bytes)");
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File object = new File(bucket, path);
        if (!object.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(object));
    }
}
