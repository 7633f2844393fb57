/*
 * Copies finished videos into the shared gallery through MediaStore, and reads whole files into
 * memory. saveVideo2Gallery inserts a gallery row first and then streams the bytes into the Uri it
 * got back. If copying fails it deletes that row again, so a failed copy leaves no broken gallery
 * entry.
 */
package com.pelvovik.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The editor's file helpers.
 */
public class FileUtils {
    /** Folder under the album where saved videos go. */
    public static final String ALBUM_FOLDER = Environment.DIRECTORY_DCIM + "/ve";

    /**
     * Copies a video into the gallery (MediaStore) and returns its Uri, or null when it could not
     * be saved.
     */
    public static Uri saveVideo2Gallery(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        ContentValues values = new ContentValues();
        // The gallery entry takes the source file's name and is typed as MP4 whatever the file's
        // extension.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_ADDED is in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // From Android 10 on, the provider places the file using RELATIVE_PATH. Before that, the
        // absolute target path goes in DATA and its folder has to exist already.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, ALBUM_FOLDER);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(ALBUM_FOLDER);
            dir.mkdirs();
            values.put(MediaStore.Video.Media.DATA, new File(dir, file.getName()).getAbsolutePath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream counts as a failed save.
            if (out == null) {
                return null;
            }
            // Copying in 64 KB chunks keeps memory use flat however large the video is.
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    /** The whole content of a file. */
    public static byte[] readFileByBytes(String path) throws IOException {
        // Holds the whole file in memory. IOException propagates to the caller, including when the
        // path does not exist.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
