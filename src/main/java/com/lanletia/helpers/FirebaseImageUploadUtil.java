package com.lanletia.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps a picked avatar and hands back the URL it can be loaded from. Firebase Storage can't be
 * had here, so the image is copied into the app's own storage (files/avatars) and its file:// URI
 * is that URL. The answer comes on the main thread, after the copy.
 */
public class FirebaseImageUploadUtil {
    private static final String TAG = "FirebaseImageUploadUtil";

    public interface UploadListener {
        void onSuccessUpload(String downloadUrl);

        void onFailedUpload(String msg);
    }

    public static void uploadImageToFirebase(Context context, String filePath, UploadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(context.getFilesDir(), "avatars");
        new Thread(() -> {
            try {
                File source = new File(filePath);
                File target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                String url = Uri.fromFile(target).toString();
                main.post(() -> listener.onSuccessUpload(url));
            } catch (IOException e) {
                Log.d(TAG, "upload failed: " + e.getMessage());
                main.post(() -> listener.onFailedUpload(e.getMessage()));
            }
        }).start();
    }
}
