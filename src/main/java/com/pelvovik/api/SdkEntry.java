/*
 * Holds the editor's process-wide state in static fields and exposes it through static calls.
 * initialize must run first: it keeps the application context and credentials, sets up paths, the
 * engine and masks, and creates the SdkService once; everything else reads these. Draft calls go
 * through DraftManager, and each one re-queries the stored draft by id before acting. Export and
 * preview build an engine VirtualVideo from the stored draft's scenes and data, sized by the
 * draft's aspect ratio or its first media's. The video is released when the export ends or the
 * dialog closes.
 */
package com.pelvovik.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alvaza.AlvaZa;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.pelvovik.activity.PadEditActivity;
import com.pelvovik.activity.RecorderNewActivity;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.MaskManager;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's entry point for the app: setup, settings, the way into the editor and the recorder,
 * and the drafts (list, edit, preview, export, rename, delete).
 */
public class SdkEntry {
    private static final String TAG = "SdkEntry";
    /** Intent extra of the editor: the id of the draft to edit. */
    public static final String EXTRA_SHORT_ID = "intent_extra_short_id";
    /** Intent extra of the editor: whether the full editor was asked for. */
    public static final String EXTRA_DELUXE = "deluxe";
    /**
     * Read by isDebugLog. Set it before initialize if the setup log line should appear.
     */
    private static boolean sDebugLog;
    private static SdkService sSdkService;
    private static Context sContext;
    private static String sCredential1;
    private static String sCredential2;

    public static void enableDebugLog(boolean enable) {
        sDebugLog = enable;
    }

    public static boolean isDebugLog() {
        return sDebugLog;
    }

    /**
     * Sets up the editor: its files go under customPath (the app's files folder when empty).
     * The keys identify the app to the editor.
     */
    public static boolean initialize(Context context, String customPath, String appKey, String appSecret,
                                     String serialNumber, String credential1, String credential2) {
        // The application context is kept so that the static field holds no activity.
        sContext = context.getApplicationContext();
        PathUtils.initialize(sContext, customPath);
        // PathUtils is set up first, and the engine gets the same customPath.
        AlvaZa.initialize(sContext, customPath);
        MaskManager.getInstance().init(sContext);
        sCredential1 = credential1;
        sCredential2 = credential2;
        // Repeated initialize calls refresh the context and credentials but keep the existing
        // SdkService and its settings.
        if (sSdkService == null) {
            sSdkService = new SdkService();
        }
        if (sDebugLog) {
            Log.i(TAG, "initialize: " + PathUtils.getRootPath() + " app " + appKey);
        }
        // Always true; nothing in this setup reports failure.
        return true;
    }

    /** The application context given to {@link #initialize}. */
    public static Context getContext() {
        return sContext;
    }

    /** The speech service's key id and key given to {@link #initialize}. */
    public static String getCredential1() {
        return sCredential1;
    }

    public static String getCredential2() {
        return sCredential2;
    }

    /** The editor's settings, or null before {@link #initialize}. */
    public static SdkService getSdkService() {
        return sSdkService;
    }

    /**
     * Lets the user pick media, edit and export them; the exported file's path comes back to the
     * activity under "videoPath" with RESULT_OK and the given request code.
     */
    public static void selectMediaNew(Activity activity, int requestCode, String title) {
        PadEditActivity.selectMedia(activity, false, null, requestCode);
    }

    /** Opens the recorder; what it records comes back to the activity with the request code. */
    public static void record(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecorderNewActivity.class), requestCode);
    }

    /** The stored drafts. */
    public static List<IShortVideoInfo> getDraftList(Context context) {
        // Returns a new list, so callers can change it without touching DraftManager's result.
        return new ArrayList<>(DraftManager.getInstance().queryAll());
    }

    /** The stored draft with this id, or null. */
    public static IShortVideoInfo queryOne(Context context, int id) {
        return DraftManager.getInstance().queryOne(id);
    }

    /** Deletes a draft with its files; false when it was not stored. */
    public static boolean deleteDraft(Context context, IShortVideoInfo info) {
        // The stored record is deleted first. The draft's files are removed only if that succeeded
        // and the object is a ShortVideoInfoImp.
        if (info == null || !DraftManager.getInstance().delete(info.getId())) {
            return false;
        }
        if (info instanceof ShortVideoInfoImp) {
            ((ShortVideoInfoImp) info).deleteData();
        }
        return true;
    }

    /** Renames a draft; false for an empty name or a draft that is not stored. */
    public static boolean updateNameDraft(String name, IShortVideoInfo info) {
        // The name is trimmed before both the empty check and storing, so "  a " becomes "a" while
        // "   " is refused.
        if (name == null || name.trim().isEmpty() || !(info instanceof ShortVideoInfoImp)
                || DraftManager.getInstance().queryOne(info.getId()) == null) {
            return false;
        }
        ((ShortVideoInfoImp) info).setName(name.trim());
        // The caller's own object is renamed and handed to update, not a freshly queried copy.
        DraftManager.getInstance().update((ShortVideoInfoImp) info);
        return true;
    }

    /**
     * Opens the editor on a stored draft; it comes back to the context (when an activity) with the
     * request code. false when the draft is not stored.
     *
     * @param deluxe whether the full editor is asked for; only the full editor edits drafts
     */
    public static boolean onEditDraft(Context context, IShortVideoInfo info, boolean deluxe, int requestCode) {
        if (info == null || DraftManager.getInstance().queryOne(info.getId()) == null) {
            return false;
        }
        Intent intent = new Intent(context, PadEditActivity.class);
        intent.putExtra(EXTRA_SHORT_ID, info.getId());
        intent.putExtra(EXTRA_DELUXE, deluxe);
        // From an activity the result can come back. From any other context there is no result,
        // and the new-task flag is needed to start the activity at all.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    /**
     * Exports a stored draft into the export folder without opening the editor; the listener
     * hears of the export. Returns the path of the file being written.
     *
     * @param watermark whether the configured watermark goes on the video
     * @throws InvalidArgumentException when the draft is not stored or has no media
     */
    public static String onExportDraft(Context context, IShortVideoInfo info, ExportListener listener,
                                       boolean watermark) throws InvalidArgumentException {
        // The draft is re-read by id, so the export uses what is stored rather than the caller's
        // object.
        ShortVideoInfoImp draft = info == null ? null : DraftManager.getInstance().queryOne(info.getId());
        if (draft == null || draft.getSceneList() == null || draft.getSceneList().isEmpty()) {
            throw new InvalidArgumentException("草稿中没有可导出的内容");
        }
        ExportConfiguration exportConfig = getSdkService().getExportConfig();
        VirtualVideo video = buildVideo(context, draft);
        // The watermark goes on only when both the caller and the export settings ask for it.
        video.setWatermark(watermark && exportConfig.isWatermark());
        float asp = draft.getProportionAsp();
        // A zero or negative ratio means none was stored, so the first media's width over height
        // is used; for example, 1920×1080 gives about 1.78.
        if (asp <= 0) {
            asp = firstMediaAsp(draft);
        }
        VideoConfig config = new VideoConfig()
                .setAspectRatio(exportConfig.getVideoMinSide(), asp)
                .setVideoEncodingBitRate(exportConfig.getVideoBitRateBps())
                .setVideoFrameRate(exportConfig.getVideoFrameRate());
        // A savePath in the settings takes precedence over the default export folder.
        File dir = new File(exportConfig.savePath != null ? exportConfig.savePath : PathUtils.getExportPath());
        dir.mkdirs();
        // The draft id and the current milliseconds in the name keep exports of one draft made at
        // different times from overwriting each other.
        String path = new File(dir, "VE_draft_" + draft.getId() + "_" + System.currentTimeMillis() + ".mp4")
                .getAbsolutePath();
        // The listener is wrapped so the video is released when the export ends, before the caller
        // hears of it. The returned path is known before the export finishes.
        video.export(context, path, config, new ExportListener() {
            @Override
            public void onExportStart() {
                listener.onExportStart();
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return listener.onExporting(progress, max);
            }

            @Override
            public void onExportEnd(int result, int extra, String outPath) {
                video.release();
                listener.onExportEnd(result, extra, outPath);
            }
        });
        return path;
    }

    /** Plays a stored draft in a dialog over the activity; nothing when it is not stored. */
    public static void draftPreview(FragmentActivity activity, int id) {
        // Unlike export, a missing or empty draft simply returns here.
        ShortVideoInfoImp draft = DraftManager.getInstance().queryOne(id);
        if (draft == null || draft.getSceneList() == null || draft.getSceneList().isEmpty()) {
            return;
        }
        VirtualVideo video = buildVideo(activity, draft);
        VirtualVideoView view = new VirtualVideoView(activity);
        float asp = draft.getProportionAsp();
        // Uses the same ratio rule as export: the stored ratio, or else the first media's.
        view.setPreviewAspectRatio(asp > 0 ? asp : firstMediaAsp(draft));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        // Dismissing the dialog stops playback, cleans up the view and releases the video, so each
        // preview frees what it built.
        dialog.setOnDismissListener(d -> {
            view.stop();
            view.cleanUp();
            video.release();
        });
        // The video is built into the view before the dialog shows, and playback starts after it
        // shows.
        video.build(view);
        dialog.show();
        view.start();
    }

    /** The draft's scenes and data in an engine video. */
    private static VirtualVideo buildVideo(Context context, ShortVideoInfoImp draft) {
        // The handler carries the draft's data for loadPreview here.
        EditDataHandler handler = new EditDataHandler(context, null, null);
        handler.setShortVideoInfo(draft);
        VirtualVideo video = new VirtualVideo();
        for (Scene scene : draft.getSceneList()) {
            video.addScene(scene);
        }
        // The scenes are added first; loadPreview then applies the rest of the draft's data to the
        // video.
        DataManager.loadPreview(video, handler, 0, true);
        return video;
    }

    private static float firstMediaAsp(ShortVideoInfoImp draft) {
        Scene first = draft.getSceneList().get(0);
        // Returns 0 when the first scene has no media or its first media has no height, which
        // avoids dividing by zero.
        if (first.getAllMedia().isEmpty() || first.getAllMedia().get(0).getHeight() <= 0) {
            return 0f;
        }
        // Uses float division, so 1080 wide by 1920 high gives 0.5625.
        return first.getAllMedia().get(0).getWidth() / (float) first.getAllMedia().get(0).getHeight();
    }
}
