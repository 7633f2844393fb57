/*
 * Builds share intents for videos. The File overload turns the file into a content Uri through the
 * app's FileProvider and then hands it to the Uri overload.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands the editor's videos to other apps.
 */
public class IntentUtils {
    /** Opens the system share sheet for a video given by its content Uri. */
    public static void shareVideo(Activity activity, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Opens the system share sheet for a video file, shared through the app's file provider. */
    public static void shareVideo(Activity activity, File file, String title) {
        // The authority must match a provider declared as the package name plus ".fileprovider",
        // and the file must lie under a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        shareVideo(activity, uri, title);
    }
}
