/*
 * Decodes downscaled bitmaps of image files and video frames on one background thread, caches them
 * by path, time and size, and tells the caller on the main thread when a new one is ready. get
 * builds the key and returns a cached hit. On a miss it marks the key as in flight and queues a
 * load. The worker decodes, clears the mark, caches the result and posts the callback. forget
 * drops every cached time and size of one path. All state is static and shared by every caller in
 * the process.
 */
package com.pelvovik.ui.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small frames of media files for the timeline in the background and keeps the recent
 * ones; a view asks for a frame and is told to redraw when it arrives.
 */
public final class ThumbLoader {

    /**
     * One worker thread, so loads run one at a time in the order they were queued.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * The limit is in bytes, about 16 MiB, because sizeOf returns each bitmap's byte count; the
     * least recently used frames are evicted first.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Keys that are queued or decoding. Both the calling thread and the worker touch this set, so
     * every access synchronizes on the set itself.
     */
    private static final Set<String> LOADING = new HashSet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThumbLoader() {
    }

    /**
     * The frame of the file at timeMs (images ignore the time), at most size pixels wide; null
     * while it loads, and then onLoaded runs on the main thread. Without onLoaded only a frame
     * already loaded is given.
     */
    public static Bitmap get(String path, boolean video, int timeMs, int size, Runnable onLoaded) {
        if (path == null) {
            return null;
        }
        // Images always use time 0, so all requests for one image at one size share a key, e.g.
        // "a.mp4@1500#96" versus "b.jpg@0#96".
        String key = path + "@" + (video ? timeMs : 0) + "#" + size;
        Bitmap bitmap = CACHE.get(key);
        if (bitmap != null || onLoaded == null) {
            return bitmap;
        }
        synchronized (LOADING) {
            // A repeated request for a key already in flight queues nothing and returns null. Its
            // onLoaded is not kept, so only the first caller is told.
            if (!LOADING.add(key)) {
                return null;
            }
        }
        EXECUTOR.execute(() -> {
            Bitmap loaded = video ? loadVideoFrame(path, timeMs, size) : loadImage(path, size);
            synchronized (LOADING) {
                LOADING.remove(key);
            }
            // A failed load caches and posts nothing, so the next get for that key queues it
            // again.
            if (loaded != null) {
                CACHE.put(key, loaded);
                MAIN.post(onLoaded);
            }
        });
        return null;
    }

    /** Forgets the loaded frames of a file (it was changed or replaced). */
    static void forget(String path) {
        if (path == null) {
            return;
        }
        for (String key : CACHE.snapshot().keySet()) {
            // Matching up to the "@" keeps a path from clearing another path that only starts with
            // it, such as "/x/a" and "/x/ab".
            if (key.startsWith(path + "@")) {
                CACHE.remove(key);
            }
        }
    }

    private static Bitmap loadImage(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still leaves both sides at least size. For
        // 4000x3000 at size 200 it stops at 8 (4000/16 = 250 but 3000/16 = 187), so the decode is
        // 500x375.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap loadVideoFrame(String path, int timeMs, int size) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // getFrameAtTime takes microseconds; OPTION_CLOSEST_SYNC returns the nearest sync
            // frame, so nearby times can give the same picture.
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null || frame.getWidth() <= size) {
                return frame;
            }
            // Keeps the aspect ratio with a height of at least 1 px; e.g. 1920x1080 at size 160
            // becomes 160x90.
            Bitmap scaled = Bitmap.createScaledBitmap(frame, size, Math.max(1, frame.getHeight() * size / frame.getWidth()), true);
            frame.recycle();
            return scaled;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
