/*
 * Thin wrappers that hand each call unchanged to com.alvaza.utils.UriUtils; the Uri overload
 * passes the Uri's string form, or null for a null Uri.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The file path behind a Uri, for the editor's own callers.
 */
public class UriUtils {
    public static boolean isUri(String path) {
        return com.alvaza.utils.UriUtils.isUri(path);
    }

    public static String getAbsolutePath(Context context, String path) {
        return com.alvaza.utils.UriUtils.getAbsolutePath(context, path);
    }

    public static String getAbsolutePath(Context context, Uri uri) {
        return getAbsolutePath(context, uri == null ? null : uri.toString());
    }
}
