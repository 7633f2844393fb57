// Stand-in for the video engine's (com.alvaza) thumbnail loader of the media gallery: it keeps its
// thumbnail width; it loads nothing, so the image shown while loading and the cache go unused.
package com.alvaza.base.cache;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class GalleryImageFetcher {
    private final int mImageWidth;

    public GalleryImageFetcher(Context context, int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public void setLoadingImage(int resId) {
    }

    public void addImageCache(FragmentActivity activity, ImageCache.ImageCacheParams params) {
    }
}
