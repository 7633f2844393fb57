/*
 * Clears both of Glide's caches, each on the thread Glide requires for it.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Frees the images Glide keeps for the editor's lists.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** Clears Glide's memory cache (on the main thread) and its disk cache (on a worker thread). */
    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context.getApplicationContext());
        // clearMemory must run on the main thread, so a call from any other thread is posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        }
        // clearDiskCache must not run on the main thread, so every call starts a new thread for
        // it.
        new Thread(glide::clearDiskCache).start();
    }
}
