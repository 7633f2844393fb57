// Stand-in for the video engine's (com.alvaza) timeline: it keeps the scenes, music, effects,
// filters, captions, overlays and picture-in-picture media that the editor gives it, and answers
// from them. It renders nothing: its export writes the first scene's video media (else its first
// media) unchanged to the output path, so the later steps (save, share) have a real file.
package com.alvaza;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.listener.ExportListener;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class VirtualVideo {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCELED = -1;
    public static final int RESULT_NO_MEDIA = -2;
    public static final int RESULT_IO_ERROR = -3;
    /** Progress values run from 0 to this. */
    public static final int EXPORT_PROGRESS_MAX = 1000;

    private final List<Scene> mScenes = new ArrayList<>();
    private final List<Music> mMusics = new ArrayList<>();
    private final List<EffectInfo> mEffects = new ArrayList<>();
    private final List<VisualFilterConfig> mFilters = new ArrayList<>();
    private final List<CaptionExtObject> mCaptions = new ArrayList<>();
    private final List<CaptionLiteObject> mLiteObjects = new ArrayList<>();
    private final List<MediaObject> mPIPMedia = new ArrayList<>();
    private boolean mWatermark;
    private VirtualVideoView mView;

    public static Scene createScene() {
        return new Scene();
    }

    public void addScene(Scene scene) {
        mScenes.add(scene);
    }

    public List<Scene> getAllScene() {
        return mScenes;
    }

    public void addMusic(Music music) {
        mMusics.add(music);
    }

    public List<Music> getMusics() {
        return mMusics;
    }

    public void addEffect(EffectInfo effect) {
        mEffects.add(effect);
    }

    public List<EffectInfo> getEffects() {
        return mEffects;
    }

    public void addFilter(VisualFilterConfig filter) {
        mFilters.add(filter);
    }

    public List<VisualFilterConfig> getFilters() {
        return mFilters;
    }

    public void addCaption(CaptionExtObject caption) {
        mCaptions.add(caption);
    }

    public List<CaptionExtObject> getCaptions() {
        return mCaptions;
    }

    public void addCaptionLiteObject(CaptionLiteObject liteObject) {
        mLiteObjects.add(liteObject);
    }

    public List<CaptionLiteObject> getCaptionLiteObjects() {
        return mLiteObjects;
    }

    public void addPIPMediaObject(MediaObject media) {
        mPIPMedia.add(media);
    }

    public List<MediaObject> getPIPMediaObjects() {
        return mPIPMedia;
    }

    /** Marks the output as carrying the configured watermark. */
    public void setWatermark(boolean watermark) {
        mWatermark = watermark;
    }

    public boolean isWatermark() {
        return mWatermark;
    }

    /** Length of the video: its scenes one after another, in seconds. */
    public float getDuration() {
        float duration = 0f;
        for (Scene scene : mScenes) {
            duration += scene.getDuration();
        }
        return duration;
    }

    public void build(VirtualVideoView view) {
        mView = view;
        view.setVirtualVideo(this);
    }

    public void reset() {
        mScenes.clear();
        mMusics.clear();
        mEffects.clear();
        mFilters.clear();
        mCaptions.clear();
        mLiteObjects.clear();
        mPIPMedia.clear();
        mWatermark = false;
    }

    public void release() {
        reset();
        if (mView != null) {
            mView.setVirtualVideo(null);
            mView = null;
        }
    }

    /**
     * Writes the video to path on a worker thread and reports to listener on the main thread.
     */
    public void export(Context context, String path, VideoConfig config, ExportListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        MediaObject source = primaryMedia();
        main.post(listener::onExportStart);
        new Thread(() -> {
            int result = RESULT_SUCCESS;
            if (source == null) {
                result = RESULT_NO_MEDIA;
            } else {
                try {
                    result = copy(context, source.getMediaPath(), new File(path), main, listener);
                } catch (IOException e) {
                    result = RESULT_IO_ERROR;
                }
            }
            if (result != RESULT_SUCCESS) {
                new File(path).delete();
            }
            int end = result;
            main.post(() -> listener.onExportEnd(end, 0, path));
        }, "VirtualVideo-export").start();
    }

    private MediaObject primaryMedia() {
        MediaObject first = null;
        for (Scene scene : mScenes) {
            for (MediaObject media : scene.getAllMedia()) {
                if (media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    return media;
                }
                if (first == null) {
                    first = media;
                }
            }
        }
        return first;
    }

    private static int copy(Context context, String from, File to, Handler main, ExportListener listener)
            throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Uri uri = Uri.parse(from);
        long total;
        InputStream in;
        if ("content".equals(uri.getScheme())) {
            in = context.getContentResolver().openInputStream(uri);
            total = -1;
        } else {
            File file = new File(uri.getScheme() == null ? from : uri.getPath());
            in = new FileInputStream(file);
            total = file.length();
        }
        final boolean[] keepGoing = {true};
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int lastReported = -1;
            int n;
            while ((n = input.read(buffer)) != -1) {
                if (!keepGoing[0]) {
                    return RESULT_CANCELED;
                }
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * EXPORT_PROGRESS_MAX / total) : 0;
                if (progress / 100 != lastReported / 100) {
                    lastReported = progress;
                    main.post(() -> keepGoing[0] &= listener.onExporting(progress, EXPORT_PROGRESS_MAX));
                }
            }
        }
        main.post(() -> listener.onExporting(EXPORT_PROGRESS_MAX, EXPORT_PROGRESS_MAX));
        return RESULT_SUCCESS;
    }
}
