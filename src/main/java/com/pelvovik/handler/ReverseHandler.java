/*
 * All three public calls funnel into reverse(). It shows the loading dialog and exports a speed-1
 * copy of the media's played part to a new file under the app's root path. On the engine's end
 * callback it builds the replacement media with create() and hands it, or null, to the caller.
 * computeShowRect is public and static, usable on any pair of media.
 */
package com.pelvovik.handler;

import android.app.Activity;
import android.graphics.Color;

import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.pelvovik.listener.ILoading;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.VideoObjectPack;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.function.Consumer;

/**
 * Plays a video backwards: the engine writes the played part of the media reversed into a file of
 * its own, which becomes a new media in the old one's place (same look, speed and placement). The
 * new media's VideoOb keeps the original as its other half (VideoObjectPack), so that reversing
 * again can swap back. The screen's loading dialog shows meanwhile, when it has one.
 */
public class ReverseHandler {
    /**
     * Hosts the export and the loading dialog; its finishing state is reported to the export on
     * each progress call.
     */
    private final Activity mActivity;

    public ReverseHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * Gives target the placement of source: its rectangle or corners, angle, cut, mirroring and
     * fit.
     */
    public static void computeShowRect(MediaObject target, MediaObject source) {
        // A media is placed either by one rectangle or by four corners, and only the form the
        // source uses is copied.
        if (source.isShowByRectF()) {
            target.setShowRectF(source.getShowRectF());
        } else {
            target.setShowPointFs(source.getLt(), source.getRt(), source.getLb(), source.getRb());
        }
        target.setShowAngle(source.getShowAngle());
        target.setClipRectF(source.getClipRectF());
        target.setFlipType(source.getFlipType());
        target.setAspectRatioFitMode(source.getAspectRatioFitMode());
        // Runs after every setter, once the whole placement is in.
        target.refresh();
    }

    /**
     * Reverses the scene's media; the callback gets a new scene with the reversed media and the old
     * scene's transition, or null when it failed.
     */
    public void reverseVideo(Scene scene, Consumer<Scene> callback) {
        // Only the scene's first media is reversed, with type 0, and a failure passes null on to
        // the callback.
        reverse(scene.getAllMedia().get(0), 0, media -> {
            Scene reversed = null;
            if (media != null) {
                reversed = VirtualVideo.createScene();
                reversed.addMedia(media);
                reversed.setTransition(scene.getTransition());
            }
            callback.accept(reversed);
        });
    }

    /** Reverses the media; the callback gets the reversed media, or null when it failed. */
    public void reverseVideo(MediaObject media, Consumer<MediaObject> callback) {
        reverse(media, 0, callback);
    }

    /**
     * Reverses the media the way type tells (VideoObjectPack.type) and reports the reversed media,
     * or the failure.
     */
    public void reverseMedia(MediaObject media, int type, IReverseFailedCallback callback) {
        reverse(media, type, result -> {
            if (result != null) {
                callback.onResult(result);
            } else {
                callback.onFailed();
            }
        });
    }

    private void reverse(MediaObject media, int type, Consumer<MediaObject> callback) {
        showLoading(true);
        float start = media.getTrimStart();
        // With no trim end after the start, the part runs to start plus the unsped length. For
        // example, start 2, trim end 0 and unsped length 10 give end 12.
        float end = media.getTrimEnd() > start ? media.getTrimEnd() : start + media.getDurationNoneSpeed();
        VirtualVideo video = new VirtualVideo();
        Scene scene = VirtualVideo.createScene();
        // The export works on a copy, so the caller's media keeps its speed while the copy plays
        // at 1.
        MediaObject source = media.copy();
        source.setSpeed(1f);
        scene.addMedia(source);
        video.addScene(scene);
        // The time stamp in the name gives each run a file of its own.
        String path = new File(PathUtils.getRootPath(), "reverse/reverse_" + System.currentTimeMillis() + ".mp4")
                .getAbsolutePath();
        VideoConfig config = new ExportInfo().getVideoConfig(0f, Color.BLACK);
        video.export(mActivity, path, config, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return !mActivity.isFinishing();
            }

            @Override
            public void onExportEnd(int result, int extra, String outPath) {
                // The engine is released and the dialog hidden on every outcome, before the caller
                // hears back.
                video.release();
                showLoading(false);
                // Only a success result builds the new media, and create can still answer null
                // when the file is not accepted as a media.
                MediaObject reversed = result == VirtualVideo.RESULT_SUCCESS ? create(media, outPath, start, end, type) : null;
                callback.accept(reversed);
            }
        });
    }

    /** The media of the reversed file, placed and played like the original. */
    private static MediaObject create(MediaObject original, String path, float start, float end, int type) {
        MediaObject reversed;
        try {
            reversed = new MediaObject(path);
        } catch (InvalidArgumentException e) {
            return null;
        }
        // The new file holds only the played part, so its range starts at 0 and lasts end minus
        // start; for example, 2 to 12 gives 0 to 10.
        reversed.setTimeRange(0, end - start);
        reversed.setSpeed(original.getSpeed());
        reversed.setMixFactor(original.getMixFactor());
        // Speed, mix and timeline slot come from the original, so the new media sits in the
        // original's slot and plays at its speed.
        reversed.setTimelineRange(original.getTimelineFrom(), original.getTimelineTo());
        computeShowRect(reversed, original);
        VideoOb ob = new VideoOb(reversed);
        // The pack keeps a copy of the original with the start and end used, so the untouched
        // media can be put back later.
        VideoObjectPack pack = new VideoObjectPack(original.copy(), true, start, end);
        pack.setType(type);
        ob.setVideoObjectPack(pack);
        // Crop mode and mix factor live on the old media's VideoOb tag, so they carry over only
        // when that tag exists.
        if (original.getTag() instanceof VideoOb) {
            VideoOb old = (VideoOb) original.getTag();
            ob.setCropMode(old.getCropMode());
            ob.setMixFactor(old.getMixFactor());
        }
        reversed.setTag(ob);
        return reversed;
    }

    private void showLoading(boolean show) {
        // Screens without ILoading get no dialog, and the export runs anyway.
        if (mActivity instanceof ILoading) {
            if (show) {
                ((ILoading) mActivity).showLoading();
            } else {
                ((ILoading) mActivity).hideLoading();
            }
        }
    }

    /** Hears the reversed media, or that reversing failed. */
    public interface IReverseFailedCallback {
        void onResult(MediaObject mediaObject);

        void onFailed();
    }
}
