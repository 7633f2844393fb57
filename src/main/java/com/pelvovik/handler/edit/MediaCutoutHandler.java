/*
 * Takes the snapshot on a new thread from a copy of the media, placed alone in a throwaway
 * VirtualVideo, and posts the bitmap back to the main thread. release sets a flag and drops the
 * listener and any pending posts, so a picture that finishes after release is never delivered.
 */
package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.VirtualVideo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.utils.Utils;

/**
 * Keying of a main-track media: it takes the media's picture at the play position, on which the
 * user then picks the colour to key out.
 */
public class MediaCutoutHandler {
    /** Longest side of the taken picture, in pixels. */
    private static final int MAX_SIDE = 1080;

    private final Context mContext;
    private final VideoHandlerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCutoutListener mCutoutListener;
    /**
     * Written by release and read in the posted runnable, both on the main thread.
     */
    private boolean mReleased;

    public MediaCutoutHandler(Context context, VideoHandlerListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setListener(OnCutoutListener listener) {
        mCutoutListener = listener;
    }

    /** Takes the picture of the current scene's media at the play position, in the background. */
    public void onCutout(MediaObject media) {
        if (media == null) {
            return;
        }
        // Position inside the current scene: the play position minus the scene's start (first
        // value of getIndexTime), converted with ms2s. For example, 12500 with a scene starting at
        // 10000 gives 2.5.
        float at = Utils.ms2s(mListener.getCurrentPosition() - mListener.getIndexTime()[0]);
        new Thread(() -> {
            Bitmap bitmap = snapshot(mContext, media, at);
            mHandler.post(() -> {
                // Nothing is reported when snapshot failed and returned null, or when release came
                // first.
                if (bitmap != null && !mReleased && mCutoutListener != null) {
                    mCutoutListener.onCutout(bitmap);
                }
            });
        }, "media-cutout").start();
    }

    public void release() {
        mReleased = true;
        mCutoutListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The media's picture at seconds from its start on the timeline, in its own shape; null when it
     * cannot be read.
     */
    static Bitmap snapshot(Context context, MediaObject media, float seconds) {
        int width = media.getWidth();
        int height = media.getHeight();
        if (width <= 0 || height <= 0) {
            // A media with no known size is taken as a 1080 square.
            width = height = MAX_SIDE;
        }
        // The picture is only ever scaled down. For example, 3840×2160 gives scale 0.28125 and a
        // 1080×607 bitmap; 720×1280 keeps scale 1.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(width, height));
        // Each side is kept at least one pixel, even for very thin media.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)),
                Bitmap.Config.ARGB_8888);
        VirtualVideo video = new VirtualVideo();
        Scene scene = VirtualVideo.createScene();
        // A copy is added, so the throwaway video released below never holds the caller's own
        // object.
        scene.addMedia(media.copy());
        video.addScene(scene);
        // A negative time, such as a play position before the scene's start, is clamped to 0.
        boolean ok = video.getSnapshot(context, Math.max(0, seconds), bitmap, true);
        video.release();
        // On failure the bitmap is recycled, so callers get either a filled picture or null.
        if (!ok) {
            bitmap.recycle();
            return null;
        }
        return bitmap;
    }

    /** Hears the picture taken to pick the keyed colour on. */
    public interface OnCutoutListener {
        void onCutout(Bitmap bitmap);
    }
}
