/*
 * Holds one shared segmentation engine and a cache of frames, and keys a person out of a media on
 * a worker thread. segment takes a frame of the media, cached by path, and runs the engine on it.
 * When the mask picture is saved to a file, segment sets it on the media as a portrait mask and
 * refreshes the media; the listener hears the outcome on the main thread. init must run before
 * segment can succeed, and release undoes it. init, extraMedia, getMedia and release lock on the
 * instance, while the frame cache has its own lock.
 */
package com.pelvovik.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.pelvovik.handler.analyzer.SegmentationEngine;
import com.pelvovik.handler.analyzer.segmentation.MLKitSegmentationEngine;
import com.pelvovik.listener.OnEngineSegmentationListener;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditThreadPoolUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.ThumbNailDownUtils;
import com.pelvovik.utils.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the media of an edit that the editor's analyzers work on, and keys persons out of media
 * (person segmentation): the segmentation engine turns a frame of the media into a mask picture,
 * which goes on the media as a portrait mask.
 */
public class AnalyzerManager {
    /**
     * One instance for the app, built when the class loads.
     */
    private static final AnalyzerManager INSTANCE = new AnalyzerManager();
    /** Longer side of the frames handed to the segmentation. */
    private static final int FRAME_SIZE = 720;
    /**
     * Read and written only under the instance lock.
     */
    private final List<MediaObject> mMedia = new ArrayList<>();
    /** Frames taken for the segmentation, by media path; taken again after the preview is moved. */
    private final Map<String, Bitmap> mFrames = new HashMap<>();
    /**
     * Posts listener results onto the main thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    /**
     * Null until init and again after release; segment then reports failure.
     */
    private SegmentationEngine mEngine;

    public static AnalyzerManager getInstance() {
        return INSTANCE;
    }

    /** Hears whether a person was keyed out of a media. */
    public interface OnKeyingListener {
        void onResult(boolean success);
    }

    /** Starts the analyzers for an editor screen. */
    public synchronized void init(Activity activity) {
        // Repeated calls keep the engine already made.
        if (mEngine == null) {
            mEngine = new MLKitSegmentationEngine();
            mEngine.create();
        }
    }

    /** Takes the scenes' media as the ones to analyze, for the preview or for export. */
    public synchronized void extraMedia(List<Scene> scenes, boolean isExport) {
        // Each call replaces the list rather than adding to it.
        mMedia.clear();
        for (Scene scene : scenes) {
            mMedia.addAll(scene.getAllMedia());
        }
    }

    public synchronized List<MediaObject> getMedia() {
        // A copy, so callers can walk it while another thread calls extraMedia.
        return new ArrayList<>(mMedia);
    }

    /** Keys the person out of the media (the person stays, the rest goes). */
    public void keyingSegment(Context context, MediaObject media) {
        // No listener is passed, so the caller hears nothing of the outcome.
        segment(media, false, null);
    }

    /**
     * Keys the person out of the media on a worker thread: with invert the person goes and the
     * rest stays. The listener, when given, hears on the main thread whether it worked.
     */
    public void segment(MediaObject media, boolean invert, OnKeyingListener listener) {
        EditThreadPoolUtils.getInstance().execute(() -> {
            Bitmap frame = frame(media);
            SegmentationEngine engine;
            // The engine is read once under the lock; if release runs meanwhile, this task keeps
            // the engine it read.
            synchronized (this) {
                engine = mEngine;
            }
            // A frame that couldn't be made, or no engine, ends the task as a failure.
            if (frame == null || engine == null) {
                report(listener, false);
                return;
            }
            engine.asyncProcess(frame, new OnEngineSegmentationListener() {
                @Override
                public void onSuccess(Bitmap mask) {
                    String path = PathUtils.getSegmentPath(media.getMediaPath());
                    boolean saved = BitmapUtils.saveBitmapToFile(mask, path, true);
                    // The mask goes on the media only if the file was written; the listener hears
                    // the save result either way.
                    if (saved) {
                        MaskObject maskObject = new MaskObject(path);
                        maskObject.setName(MaskManager.PORTRAIT);
                        maskObject.setInvert(invert);
                        media.setMaskObject(maskObject);
                        media.refresh();
                    }
                    report(listener, saved);
                }

                @Override
                public void onSuccess(ByteBuffer mask, int width, int height) {
                    // The raw-buffer result isn't used; it counts as failure.
                    report(listener, false);
                }

                @Override
                public void onFail(String msg) {
                    report(listener, false);
                }
            }, 0);
        });
    }

    private Bitmap frame(MediaObject media) {
        String path = media.getMediaPath();
        // The lock is let go while the frame is made, so two tasks for one path may both make it,
        // and the later put replaces the earlier.
        synchronized (mFrames) {
            Bitmap frame = mFrames.get(path);
            if (frame != null) {
                return frame;
            }
        }
        Bitmap frame = ThumbNailDownUtils.createThumb(path, media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE,
                Utils.s2ms(media.getTrimStart()), FRAME_SIZE);
        // A failed frame isn't cached, so the next segment tries again.
        if (frame != null) {
            synchronized (mFrames) {
                mFrames.put(path, frame);
            }
        }
        return frame;
    }

    private void report(OnKeyingListener listener, boolean success) {
        if (listener != null) {
            mMain.post(() -> listener.onResult(success));
        }
    }

    /**
     * The preview was moved (by hand when byUser): the frames taken for the segmentation are
     * taken again next time.
     */
    public void seekScroll(boolean byUser) {
        // Moves not made by the user keep the cached frames.
        if (byUser) {
            synchronized (mFrames) {
                mFrames.clear();
            }
        }
    }

    /** Stops the analyzers at the end of an editor screen. */
    public synchronized void release() {
        mMedia.clear();
        synchronized (mFrames) {
            mFrames.clear();
        }
        if (mEngine != null) {
            mEngine.release();
            mEngine = null;
        }
    }
}
