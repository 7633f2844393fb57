/*
 * Two layers: an LruCache sized in kilobytes, and files named after the key with .jpg in the
 * folder given to init. addCache puts a thumbnail into memory and into a pending map; flush
 * empties the pending map and writes those bitmaps out, and getCache falls back to the file,
 * loading it into memory. Until init has run, getCache gives null and addCache does nothing.
 */
package com.pelvovik.utils.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.pelvovik.utils.BitmapUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The timeline's thumbnails: kept in memory while the editor is open and written to its thumbnail
 * folder on {@link #flush()}, so a later session finds them on disk. Keys are made by
 * ThumbNailDownUtils.getKey (the media's path and the time of the frame).
 */
public class ThumbNailCache {
    private static final ThumbNailCache INSTANCE = new ThumbNailCache();
    private final Map<String, Bitmap> mUnsaved = new HashMap<>();
    private LruCache<String, Bitmap> mMemory;
    private File mDir;

    public static ThumbNailCache getInstance() {
        return INSTANCE;
    }

    /** Opens the cache on this folder, with an eighth of the app's memory for thumbnails. */
    public synchronized void init(String dir) {
        mDir = new File(dir);
        mDir.mkdirs();
        // The memory cache is made only once; a later init moves only the folder.
        if (mMemory == null) {
            // For example, a 256 MB heap gives 32768 KB, and sizeOf counts each bitmap in KB to
            // match.
            int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            mMemory = new LruCache<String, Bitmap>(maxKb) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
        }
    }

    /** The thumbnail under this key, from memory or from disk, or null when there is none. */
    public synchronized Bitmap getCache(String key) {
        if (mMemory == null) {
            return null;
        }
        Bitmap bitmap = mMemory.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        File file = file(key);
        if (file.isFile()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                // A thumbnail read from disk goes into memory only, not into the pending map, so
                // it is not written again.
                mMemory.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public synchronized void addCache(String key, Bitmap bitmap) {
        if (mMemory == null || bitmap == null) {
            return;
        }
        mMemory.put(key, bitmap);
        // It is kept in the pending map as well, so it is written on the next flush even if memory
        // has evicted it.
        mUnsaved.put(key, bitmap);
    }

    /** Writes the thumbnails made since the last flush to the folder. */
    public void flush() {
        Map<String, Bitmap> unsaved;
        synchronized (this) {
            if (mDir == null || mUnsaved.isEmpty()) {
                return;
            }
            // The pending bitmaps are taken under the lock and written outside it, so reads and
            // adds are not held up by disk writes; bitmaps added meanwhile wait for the next
            // flush.
            unsaved = new HashMap<>(mUnsaved);
            mUnsaved.clear();
        }
        for (Map.Entry<String, Bitmap> entry : unsaved.entrySet()) {
            BitmapUtils.saveBitmapToFile(entry.getValue(), file(entry.getKey()).getAbsolutePath());
        }
    }

    /** Empties the memory part at the end of an editor session (the files stay). */
    public synchronized void recycler() {
        if (mMemory != null) {
            mMemory.evictAll();
        }
        mUnsaved.clear();
    }

    private File file(String key) {
        return new File(mDir, key + ".jpg");
    }
}
