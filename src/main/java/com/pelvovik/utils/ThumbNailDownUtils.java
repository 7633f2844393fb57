package com.pelvovik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.base.http.MD5;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.utils.cache.ThumbNailCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Makes the thumbnails of the main track: for an image the scaled image, for a video its frame at
 * the given time (read with MediaMetadataRetriever). Thumbnails are made on the editor's worker
 * threads and kept in {@link ThumbNailCache}.
 */
public class ThumbNailDownUtils {
    private static final ThumbNailDownUtils INSTANCE = new ThumbNailDownUtils();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Set<String> mLoading = new HashSet<>();

    public static ThumbNailDownUtils getInstance() {
        return INSTANCE;
    }

    /** Gets a thumbnail made. */
    public interface OnThumbListener {
        void onThumb(String key, Bitmap bitmap);
    }

    /** The cache key of the frame of this media file at timeMs (its own time). */
    public static String getKey(String mediaPath, int timeMs) {
        return MD5.getMD5(mediaPath + timeMs);
    }

    /**
     * Hands the thumbnail of the media at timeMs (its own time) to the listener on the main
     * thread: at once when it is cached, else once it is made. Nothing comes back when the frame
     * cannot be read.
     */
    public void loadThumb(MediaObject media, int timeMs, int size, OnThumbListener listener) {
        String key = getKey(media.getMediaPath(), timeMs);
        Bitmap cached = ThumbNailCache.getInstance().getCache(key);
        if (cached != null) {
            listener.onThumb(key, cached);
            return;
        }
        synchronized (mLoading) {
            if (!mLoading.add(key)) {
                return;
            }
        }
        boolean image = media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE;
        String path = media.getMediaPath();
        EditThreadPoolUtils.getInstance().execute(() -> {
            Bitmap bitmap = createThumb(path, image, timeMs, size);
            synchronized (mLoading) {
                mLoading.remove(key);
            }
            if (bitmap != null) {
                ThumbNailCache.getInstance().addCache(key, bitmap);
                mMain.post(() -> listener.onThumb(key, bitmap));
            }
        });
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
        options.inJustDecodeBounds = true;
        decode(context, path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return scale(decode(context, path, options), size);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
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
        if (longer <= size || size <= 0) {
            return bitmap;
        }
        float ratio = size / (float) longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Forgets the thumbnails being made at the end of an editor session. */
    public void recycler() {
        synchronized (mLoading) {
            mLoading.clear();
        }
        mMain.removeCallbacksAndMessages(null);
    }
}
