/*
 * Uploads a local file to Firebase Storage and reports its download URL by chaining two
 * asynchronous tasks: the upload, then a request for the stored object's URL. If either task
 * fails, onFailedUpload receives the exception message.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

/**
 * Uploads a picked avatar to Firebase Storage (avatars/) and hands back its download URL. The
 * answer comes on the main thread.
 */
public class FirebaseImageUploadUtil {
    private static final String TAG = "FirebaseImageUploadUtil";

    public interface UploadListener {
        void onSuccessUpload(String downloadUrl);

        void onFailedUpload(String msg);
    }

    public static void uploadImageToFirebase(Context context, String filePath, UploadListener listener) {
        File file = new File(filePath);
        // The millisecond prefix keeps two uploads of files with the same name apart, e.g.
        // avatars/<millis>_photo.jpg.
        StorageReference avatarRef = FirebaseStorage.getInstance().getReference()
                .child("avatars/" + System.currentTimeMillis() + "_" + file.getName());
        // The URL is only requested after putFile succeeds, since the object has to exist first.
        avatarRef.putFile(Uri.fromFile(file))
                .addOnSuccessListener(snapshot -> avatarRef.getDownloadUrl()
                        .addOnSuccessListener(uri -> {
                            Log.d(TAG, "uploaded: " + uri);
                            listener.onSuccessUpload(uri.toString());
                        })
                        .addOnFailureListener(e -> listener.onFailedUpload(e.getMessage())))
                .addOnFailureListener(e -> {
                    Log.d(TAG, "upload failed: " + e.getMessage());
                    listener.onFailedUpload(e.getMessage());
                });
    }
}
