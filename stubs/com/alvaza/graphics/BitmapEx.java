// Stand-in for the video engine's (com.alvaza) bitmap, on android.graphics.Bitmap.
package com.alvaza.graphics;

import android.graphics.Bitmap;

public class BitmapEx {
    public enum Config {
        ARGB_8888
    }

    private final Bitmap mBitmap;

    private BitmapEx(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static BitmapEx createBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapEx(bitmap);
    }

    public static BitmapEx createBitmap(int width, int height, Config config) {
        return new BitmapEx(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap.getHeight();
    }

    public int getByteCount() {
        return mBitmap.getByteCount();
    }

    public boolean isRecycled() {
        return mBitmap.isRecycled();
    }

    public void recycle() {
        mBitmap.recycle();
    }
}
