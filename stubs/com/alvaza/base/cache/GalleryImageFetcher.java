// Stand-in for the video engine's (com.alvaza) thumbnail loader of the media gallery: it keeps its
// thumbnail size, the image shown while loading and its ImageCache.
package com.alvaza.base.cache;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class GalleryImageFetcher {
    private final int mImageWidth;
    private final int mImageHeight;
    private ImageCache mImageCache;
    private int mLoadingImage;

    public GalleryImageFetcher(Context context, int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public void setLoadingImage(int resId) {
        mLoadingImage = resId;
    }

    public void addImageCache(FragmentActivity activity, ImageCache.ImageCacheParams params) {
        mImageCache = new ImageCache(params);
    }
}
