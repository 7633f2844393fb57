// Stand-in for the video engine's (com.alvaza) small helpers: time units, fitting a shape into a
// frame, and decoding pictures and video frames with the system decoders.
package com.alvaza.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MiscUtils {
    public static int s2ms(float seconds) {
        return Math.round(seconds * 1000);
    }

    public static float ms2s(int ms) {
        return ms / 1000f;
    }

    /**
     * Sets out to the largest centred part of a width x height frame whose width over height is
     * asp; an asp of 0 or less takes the whole frame.
     */
    public static void fixClipRect(float asp, int width, int height, Rect out) {
        RectF fit = new RectF();
        fit(asp, width, height, fit);
        out.set(Math.round(fit.left), Math.round(fit.top), Math.round(fit.right), Math.round(fit.bottom));
    }

    /**
     * Sets out to where a picture of shape asp shows, fitted and centred, in a width x height
     * frame, as parts (0..1) of the frame.
     */
    public static void fixShowRectF(float asp, int width, int height, RectF out) {
        fit(asp, width, height, out);
        if (width > 0 && height > 0) {
            out.set(out.left / width, out.top / height, out.right / width, out.bottom / height);
        }
    }

    private static void fit(float asp, int width, int height, RectF out) {
        float w = width;
        float h = height;
        if (asp > 0 && width > 0 && height > 0) {
            if (width / (float) height > asp) {
                w = height * asp;
            } else {
                h = width / asp;
            }
        }
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        out.set(left, top, left + w, top + h);
    }

    /** The largest power of two that, dividing width x height, keeps both at least reqWidth x reqHeight. */
    public static int getInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap sysDecodeImageFile(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    /** The video's first frame, or null when it cannot be read. */
    public static Bitmap sysDecodeVideoFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // Nothing more to free.
            }
        }
    }
}
