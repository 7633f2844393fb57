// Stand-in for the video engine's (com.alvaza) Uri helper: the file path behind a file or
// MediaStore Uri string; other strings are returned as they are.
package com.alvaza.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    public static boolean isUri(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }

    public static String getAbsolutePath(Context context, String path) {
        if (path == null || !isUri(path)) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null) {
                    return data;
                }
            }
        } catch (RuntimeException e) {
            // Not a MediaStore Uri: the Uri string itself stays the path.
        }
        return path;
    }
}
