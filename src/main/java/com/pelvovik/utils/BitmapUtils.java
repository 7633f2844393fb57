/*
 * Writes a Bitmap to a file path as a JPEG or a PNG and creates the parent folders first. Both
 * overloads end in the three-argument method, which reports success as a boolean rather than
 * throwing.
 */
package com.pelvovik.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the editor's images (covers, frames) to files.
 */
public class BitmapUtils {
    /**
     * Quality passed to compress for JPEGs; PNGs are written at 100, because PNG compression
     * ignores quality.
     */
    private static final int JPEG_QUALITY = 90;

    /** Writes the bitmap as a JPEG; false when it could not be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, path, false);
    }

    /** Writes the bitmap as a PNG (keeping its transparency) or a JPEG; false when it could not be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path, boolean png) {
        // A recycled bitmap cannot be compressed, so it is refused here rather than failing inside
        // compress.
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    png ? 100 : JPEG_QUALITY, out);
        } catch (IOException e) {
            // Removes a file that was only partly written, so later checks do not find a cut-off
            // image.
            file.delete();
            return false;
        }
    }
}
