// Stand-in for the video engine's (com.alvaza) timeline: it keeps the scenes, music, effects,
// filters, captions, overlays and picture-in-picture media that the editor gives it, and answers
// from them. It renders nothing: its export writes the first scene's video media (else its first
// media) unchanged to the output path, so the later steps (save, share) have a real file.
package com.alvaza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.WatermarkEx;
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
    private WatermarkEx mWatermarkEx;
    private MediaObject mEndMedia;
    private Trailer mTrailer;
    private int mOriginalMixFactor = 100;
    private int mMusicMixFactor = 100;
    private VirtualVideoView mView;

    public static Scene createScene() {
        return new Scene();
    }

    public void addScene(Scene scene) {
        mScenes.add(scene);
    }

    /** Inserts scene at index; an index past the end appends it. */
    public void addScene(Scene scene, int index) {
        mScenes.add(Math.max(0, Math.min(index, mScenes.size())), scene);
    }

    public void removeScene(Scene scene) {
        int index = indexOf(scene);
        if (index >= 0) {
            mScenes.remove(index);
        }
    }

    /** Puts scene in place of the scene with its identifier (or the same scene). */
    public void updateScene(Scene scene) {
        int index = indexOf(scene);
        if (index >= 0) {
            mScenes.set(index, scene);
            if (mView != null) {
                mView.refresh();
            }
        }
    }

    private int indexOf(Scene scene) {
        for (int i = 0; i < mScenes.size(); i++) {
            Scene item = mScenes.get(i);
            if (item == scene || item.identifier.equals(scene.identifier)) {
                return i;
            }
        }
        return -1;
    }

    public List<Scene> getAllScene() {
        return mScenes;
    }

    public void addMusic(Music music) throws InvalidArgumentException {
        if (music == null || music.getPath() == null) {
            throw new InvalidArgumentException("music has no file");
        }
        mMusics.add(music);
    }

    public List<Music> getMusics() {
        return mMusics;
    }

    /** Takes out all the music, to add it anew. */
    public void clearMusics() {
        mMusics.clear();
    }

    /** Lets the preview take in the music as it now is. */
    public void updateMusic(VirtualVideoView view) {
        view.refresh();
    }

    /** Volume of the media's own sound, 0-100. */
    public void setOriginalMixFactor(int factor) {
        mOriginalMixFactor = factor;
    }

    /** Volume of the music, 0-100. */
    public void setMusicMixFactor(int factor) {
        mMusicMixFactor = factor;
    }

    public void addEffect(EffectInfo effect) {
        mEffects.add(effect);
    }

    public List<EffectInfo> getEffects() {
        return mEffects;
    }

    /** Removes every effect; the preview takes the change in at the next updateEffects. */
    public void clearEffects(VirtualVideoView view) {
        mEffects.clear();
    }

    /** Lets the preview take in the effects as they now are. */
    public void updateEffects(VirtualVideoView view) {
        view.refresh();
    }

    /** Removes a particle effect from the effects. */
    public void deleteParticle(EffectInfo particle) {
        mEffects.remove(particle);
    }

    public void addFilter(VisualFilterConfig filter) {
        mFilters.add(filter);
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

    /** Puts this watermark on the output. */
    public void setWatermark(WatermarkEx watermark) {
        mWatermarkEx = watermark;
        mWatermark = watermark != null;
    }

    public boolean isWatermark() {
        return mWatermark;
    }

    /** Media shown after the scenes, such as a changed cover. */
    public void setEndMedia(MediaObject media) {
        mEndMedia = media;
    }

    public void setTrailer(Trailer trailer) {
        mTrailer = trailer;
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
        if (view == null) {
            throw new InvalidStateException("No view to build the video into.");
        }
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
        mWatermarkEx = null;
        mEndMedia = null;
        mTrailer = null;
    }

    public void release() {
        reset();
        if (mView != null) {
            mView.setVirtualVideo(null);
            mView = null;
        }
    }

    /**
     * Draws the source frame shown at time (seconds) into bitmap: the scene's first media, an
     * image or the video frame at that point. keepRatio keeps the frame's shape (fitted inside, the
     * rest black); otherwise it is stretched. Returns false when no frame could be read.
     */
    public boolean getSnapshot(Context context, float time, Bitmap bitmap, boolean keepRatio) {
        float sceneStart = 0f;
        for (Scene scene : mScenes) {
            float end = sceneStart + scene.getDuration();
            if (time < end || scene == mScenes.get(mScenes.size() - 1)) {
                if (scene.getAllMedia().isEmpty()) {
                    return false;
                }
                MediaObject media = scene.getAllMedia().get(0);
                float at = media.getTrimStart() + Math.max(0f, time - sceneStart) * media.getSpeed();
                Bitmap frame = readFrame(context, media, at);
                if (frame == null) {
                    return false;
                }
                RectF dst = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (keepRatio) {
                    float scale = Math.min(dst.width() / frame.getWidth(), dst.height() / frame.getHeight());
                    float w = frame.getWidth() * scale;
                    float h = frame.getHeight() * scale;
                    dst.set((dst.width() - w) / 2, (dst.height() - h) / 2, (dst.width() + w) / 2, (dst.height() + h) / 2);
                }
                drawFrame(frame, bitmap, dst);
                frame.recycle();
                return true;
            }
            sceneStart = end;
        }
        return false;
    }

    /** Copies the frame into dst of the bitmap, pixel by pixel (nearest), on black. */
    private static void drawFrame(Bitmap frame, Bitmap bitmap, RectF dst) {
        int fw = frame.getWidth();
        int fh = frame.getHeight();
        int[] from = new int[fw * fh];
        frame.getPixels(from, 0, fw, 0, 0, fw, fh);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] to = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float cx = x + 0.5f;
                float cy = y + 0.5f;
                if (dst.contains(cx, cy)) {
                    int sx = Math.min(fw - 1, (int) ((cx - dst.left) * fw / dst.width()));
                    int sy = Math.min(fh - 1, (int) ((cy - dst.top) * fh / dst.height()));
                    to[y * width + x] = from[sy * fw + sx];
                } else {
                    to[y * width + x] = Color.BLACK;
                }
            }
        }
        bitmap.setPixels(to, 0, width, 0, 0, width, height);
    }

    private static Bitmap readFrame(Context context, MediaObject media, float seconds) {
        Uri uri = Uri.parse(media.getMediaPath());
        boolean content = "content".equals(uri.getScheme());
        if (media.getMediaType() != MediaType.MEDIA_VIDEO_TYPE) {
            if (!content) {
                return BitmapFactory.decodeFile(uri.getScheme() == null ? media.getMediaPath() : uri.getPath());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (content) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(uri.getScheme() == null ? media.getMediaPath() : uri.getPath());
            }
            return retriever.getFrameAtTime((long) (seconds * 1_000_000L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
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

    /**
     * Reads the tracks of the media file at path into config (the audio's channel count, the
     * video's frame rate) and returns its length in seconds, or 0 when it cannot be read.
     * withAudio false leaves the audio out.
     */
    public static float getMediaInfo(String path, VideoConfig config, boolean withAudio) {
        MediaExtractor extractor = new MediaExtractor();
        long durationUs = 0;
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (mime == null) {
                    continue;
                }
                if (withAudio && mime.startsWith("audio/") && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    config.setAudioNumChannels(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                } else if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    config.setVideoFrameRate(format.getInteger(MediaFormat.KEY_FRAME_RATE));
                }
            }
        } catch (IOException | RuntimeException e) {
            return 0f;
        } finally {
            extractor.release();
        }
        return durationUs / 1_000_000f;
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
