// Stand-in for the video engine's (com.alvaza) bitmap decoder, on android.graphics.BitmapFactory.
package com.alvaza.graphics;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

public class BitmapExFactory {
    public static class Options {
        public boolean inJustDecodeBounds;
        public int inSampleSize;
        public boolean inScaled;
        public int inDensity;
        public int outWidth;
        public int outHeight;

        BitmapFactory.Options toAndroid() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = inJustDecodeBounds;
            options.inSampleSize = inSampleSize;
            options.inScaled = inScaled;
            options.inDensity = inDensity;
            return options;
        }

        void from(BitmapFactory.Options options) {
            outWidth = options.outWidth;
            outHeight = options.outHeight;
        }
    }

    public static BitmapEx decodeFile(String path) {
        return BitmapEx.createBitmap(BitmapFactory.decodeFile(path));
    }

    public static BitmapEx decodeFile(String path, Options options) {
        BitmapFactory.Options android = options.toAndroid();
        BitmapEx bitmap = BitmapEx.createBitmap(BitmapFactory.decodeFile(path, android));
        options.from(android);
        return bitmap;
    }

    public static BitmapEx decodeStream(InputStream in, Rect padding, Options options) {
        BitmapFactory.Options android = options.toAndroid();
        BitmapEx bitmap = BitmapEx.createBitmap(BitmapFactory.decodeStream(in, padding, android));
        options.from(android);
        return bitmap;
    }
}
