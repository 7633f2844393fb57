/*
 * Turns a path, either a file path or a content Uri string, into a bitmap no larger than the size
 * asked for. Images are decoded with a power-of-two sample and then scaled, and videos give one
 * frame from MediaMetadataRetriever; both pass through the same scale step. getKey is kept apart
 * so callers can look a frame up in the cache before asking for it. All work is static and runs at
 * once; the instance holds no state.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.alvaza.base.http.MD5;
import com.pelvovik.api.SdkEntry;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the thumbnails of the main track: for an image the scaled image, for a video its frame at
 * the given time (read with MediaMetadataRetriever), with the key they are cached under in
 * {@link com.pelvovik.utils.cache.ThumbNailCache}.
 */
public class ThumbNailDownUtils {
    private static final ThumbNailDownUtils INSTANCE = new ThumbNailDownUtils();

    public static ThumbNailDownUtils getInstance() {
        return INSTANCE;
    }

    /** The cache key of the frame of this media file at timeMs (its own time). */
    public static String getKey(String mediaPath, int timeMs) {
        // The path and time are joined as text before hashing, e.g. "a.mp4" at 500 ms hashes
        // "a.mp4500".
        return MD5.getMD5(mediaPath + timeMs);
    }

    /**
     * The frame of a media file at timeMs, scaled so that its longer side is about size pixels;
     * null when it cannot be read. Runs on the calling thread.
     */
    public static Bitmap createThumb(String path, boolean image, int timeMs, int size) {
        Context context = SdkEntry.getContext();
        return image ? decodeImage(context, path, size) : videoFrame(context, path, timeMs, size);
    }

    private static Bitmap decodeImage(Context context, String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        decode(context, path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the sampled side would still reach size, so the decode never
        // falls below it: a 4000 px side with size 1920 stops at sample 2 (2000 px), and scale
        // then brings it down to 1920.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return scale(decode(context, path, options), size);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        // Plain paths are read directly; Uri strings go through the content resolver, where a
        // missing or forbidden source gives null.
        if (!UriUtils.isUri(path)) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Bitmap videoFrame(Context context, String path, int timeMs, int size) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (UriUtils.isUri(path)) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            // Milliseconds are widened to a long before becoming microseconds, so long times do
            // not overflow an int; the frame returned is the nearest sync frame, not always the
            // exact time.
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return scale(frame, size);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing is left to free when the retriever could not be released.
            }
        }
    }

    private static Bitmap scale(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap that is already small enough, or a size of zero or less, keeps the bitmap as it
        // is.
        if (longer <= size || size <= 0) {
            return bitmap;
        }
        float ratio = size / (float) longer;
        // Both sides shrink by the same ratio and never below 1 px, e.g. 2000x1000 with size 1920
        // gives 1920x960.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        // The source is freed only when a new bitmap was made, so the returned bitmap is never
        // recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** The end of an editor session: the thumbnails are made on the callers' threads, nothing is kept here. */
    public void recycler() {
    }
}
