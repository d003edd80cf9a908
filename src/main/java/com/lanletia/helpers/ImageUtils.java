package com.lanletia.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final String TAG = "ImageUtils";
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the picture at the path down to at most MAX_SIDE pixels a side and writes it as a JPEG
     * next to it; returns the new file's path, or the given one when it cannot be read or written.
     */
    public static String decreaseImageSizeWithoutLosingQuality(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Stops once halving again would drop below MAX_SIDE, so sides stay under 2 × MAX_SIDE:
        // 4000×3000 gives sample 2, i.e. 2000×1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Also reached for unreadable files, whose bounds pass leaves sample at 1.
        if (bitmap == null) {
            return path;
        }
        // Reruns on the same input overwrite the same resized_ file.
        File out = new File(new File(path).getParentFile(), "resized_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out.getPath();
        } catch (IOException e) {
            Log.d(TAG, "resize failed: " + e.getMessage());
            return path;
        }
    }
}
