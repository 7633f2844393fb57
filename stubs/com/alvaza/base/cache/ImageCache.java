// Stand-in for the video engine's (com.alvaza) memory cache of thumbnails, sized as a share of
// the app's memory. Nothing is cached here: only its settings are checked.
package com.alvaza.base.cache;

import android.content.Context;

public class ImageCache {
    /** Settings of a cache: its folder under the app's cache, and its memory size. */
    public static class ImageCacheParams {
        public ImageCacheParams(Context context, String uniqueName) {
        }

        /** Sizes the memory cache as a share (0.01 to 0.8) of the app's maximum memory. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
            }
        }
    }
}
