// Stand-in for the video engine's (com.alvaza) memory cache of thumbnails, sized as a share of
// the app's memory.
package com.alvaza.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

public class ImageCache {
    private final LruCache<String, Bitmap> mMemoryCache;

    public ImageCache(ImageCacheParams params) {
        mMemoryCache = new LruCache<String, Bitmap>(params.mMemCacheSizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /** Settings of a cache: its folder under the app's cache, and its memory size. */
    public static class ImageCacheParams {
        final File mDiskCacheDir;
        int mMemCacheSizeKb = 5 * 1024;

        public ImageCacheParams(Context context, String uniqueName) {
            mDiskCacheDir = new File(context.getCacheDir(), uniqueName);
        }

        /** Sizes the memory cache as a share (0.01 to 0.8) of the app's maximum memory. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
            }
            mMemCacheSizeKb = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}
