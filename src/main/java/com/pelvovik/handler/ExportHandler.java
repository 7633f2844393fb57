/*
 * Does two jobs. onExport makes a VirtualVideo, lets the callback fill it, exports it to a
 * timestamped file in the save folder, then releases it and reports either the path or a cancel;
 * progress only goes to a GyExportStatueCallBack. exportTemplate runs on a new thread: it builds
 * the template settings, makes one slot per scene that has media, creates a new folder and writes
 * the config JSON, the draft bytes and the parcelled slots into it. Any error reaches onFailure.
 */
package com.pelvovik.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.alvaza.VirtualVideo;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.gson.Gson;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.model.template.ReplaceType;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Exports an edit: it gives the caller a fresh engine video to fill (addData), then has the engine
 * write it to the configured save folder and reports progress and the result. It also saves an
 * edit as a template, in the folder form TemplateManager reads: each scene's media becomes a slot
 * for the user's own.
 */
public class ExportHandler {
    /** The extra under which the exported video's path goes back to the caller. */
    public static final String EXTRA_VIDEO_PATH = "videoPath";
    /**
     * The same path also goes back under this name.
     */
    public static final String EXTRA_CUT_PATH = "shortVideoCutPath";

    private final Context mContext;
    /**
     * onExport needs this to be non-null, so only exportTemplate can be used after the
     * one-argument constructor.
     */
    private final ExportStatueCallBack mCallBack;

    /** For {@link #exportTemplate}, which reports to its own listener. */
    public ExportHandler(Context context) {
        this(context, null);
    }

    public ExportHandler(Context context, ExportStatueCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Hands the exported video back to the screen that opened the editor, under the names the app's
     * screens read it by, and closes the editor.
     */
    public static void gotoNext(Activity activity, String path) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_VIDEO_PATH, path)
                .putExtra(EXTRA_CUT_PATH, path));
        activity.finish();
    }

    /**
     * Saves the edit as a template, in the background: its settings (frame size from the edit's
     * preview, length), the edit and one slot per scene. The listener hears on that thread.
     */
    public void exportTemplate(ShortVideoInfoImp info, ExportInfo exportInfo, ExportTemplateListener listener) {
        new Thread(() -> {
            // The folder is named by the time. mkdirs returns false when the folder already
            // exists, and that ends as an IOException.
            File dir = new File(PathUtils.getRootPath(), "template/T_" + System.currentTimeMillis());
            try {
                TemplateManager.TemplateFile file = new TemplateManager.TemplateFile();
                file.base = new TemplateInfo.Base();
                file.base.mName = info.getName();
                file.base.mVersion = ShortVideoInfoImp.VERSION;
                file.base.mIsDraft = true;
                int width = info.getPreviewWidth();
                int height = info.getPreviewHeight();
                if (width <= 0 || height <= 0) {
                    // When the preview has not been measured, the template is a square whose side
                    // comes from MIN_SIDES at the export info's index.
                    width = ExportInfo.MIN_SIDES[exportInfo.getMinSide()];
                    height = width;
                }
                file.width = width;
                file.height = height;
                ArrayList<ReplaceMedia> slots = new ArrayList<>();
                int start = 0;
                for (Scene scene : info.getSceneList()) {
                    // A scene's first media stands for the scene. A scene with no media gets no
                    // slot, but its length still counts toward the start of later slots.
                    MediaObject media = scene.getAllMedia().isEmpty() ? null : scene.getAllMedia().get(0);
                    int duration = Utils.s2ms(scene.getDuration());
                    if (media != null) {
                        ReplaceMedia slot = new ReplaceMedia(ReplaceType.TypeScene);
                        slot.setMediaObject(media);
                        // The position is the number of slots so far, so positions run 0, 1, 2
                        // with no gaps even when scenes are skipped.
                        slot.setPosition(slots.size());
                        slot.setDuration(duration);
                        // Example: scenes of 3 s, 2 s (no media) and 4 s give slots at 0 and 5000
                        // ms and a total of 9000 ms.
                        slot.setTimeLineStart(start);
                        slot.setCover(media.getMediaPath());
                        slots.add(slot);
                    }
                    start += duration;
                }
                // The total goes back to seconds for the template's length.
                file.duration = Utils.ms2s(start);
                // The folder is only created after all values are worked out, and a failure gives
                // the folder path as the message.
                if (!dir.mkdirs()) {
                    throw new IOException(dir.getPath());
                }
                write(new File(dir, TemplateManager.CONFIG),
                        Gson.getInstance().getGson().toJson(file).getBytes(StandardCharsets.UTF_8));
                write(new File(dir, TemplateManager.DRAFT), info.toBytes());
                // The parcel is recycled even when the write fails.
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeTypedList(slots);
                    write(new File(dir, TemplateManager.SLOTS), parcel.marshall());
                } finally {
                    parcel.recycle();
                }
                listener.onSuccess(new TemplateInfo(dir.getAbsolutePath(), file.base, file.width, file.height,
                        file.duration, info));
            } catch (IOException | RuntimeException e) {
                // Runtime errors end here too. When the error has no message, the listener gets
                // the text "null".
                listener.onFailure(String.valueOf(e.getMessage()));
            }
        }).start();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        // try-with-resources closes the stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * @param watermark   put the configured watermark on the video
     * @param multipleOut export at several sizes (the engine writes one size)
     */
    public void onExport(boolean watermark, VideoConfig config, boolean multipleOut) {
        // isGif is passed as false, so this overload always writes an .mp4.
        onExport(false, config, false, false, watermark);
    }

    /**
     * @param isGif      export an animated picture instead of a video
     * @param isTemplate export the edit as a template
     * @param silent     export without the export dialog
     * @param watermark  put the configured watermark on the video
     */
    public void onExport(boolean isGif, VideoConfig config, boolean isTemplate, boolean silent, boolean watermark) {
        VirtualVideo video = new VirtualVideo();
        // The callback fills the video before the watermark is set and the export starts.
        mCallBack.addData(video);
        video.setWatermark(watermark);
        // Example file name: VE_<millis>.gif for an animated picture.
        String path = new File(getSaveDir(), "VE_" + System.currentTimeMillis() + (isGif ? ".gif" : ".mp4"))
                .getAbsolutePath();
        video.export(mContext, path, config, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                if (mCallBack instanceof GyExportStatueCallBack) {
                    ((GyExportStatueCallBack) mCallBack).gyLoading(progress, max);
                }
                return true;
            }

            @Override
            public void onExportEnd(int result, int extra, String outPath) {
                // The engine video is released on every end, before the result is reported.
                video.release();
                if (result == VirtualVideo.RESULT_SUCCESS) {
                    mCallBack.onSuccess(outPath);
                } else {
                    // Every result other than success reaches the caller as a cancel, with no
                    // error detail.
                    mCallBack.onCancel();
                }
            }
        });
    }

    private static File getSaveDir() {
        SdkService service = SdkEntry.getSdkService();
        ExportConfiguration config = service == null ? null : service.getExportConfig();
        // A configured savePath wins over the default export path. The result of mkdirs is not
        // checked, so a folder that already exists is fine.
        File dir = new File(config != null && config.savePath != null ? config.savePath : PathUtils.getExportPath());
        dir.mkdirs();
        return dir;
    }

    public interface ExportStatueCallBack {
        /** Fill the engine video with the edit's scenes and data. */
        void addData(VirtualVideo virtualVideo);

        void onCancel();

        void onSuccess(String path);
    }

    /** Hears whether the edit could be saved as a template. */
    public interface ExportTemplateListener {
        void onSuccess(TemplateInfo info);

        void onFailure(String errorMsg);
    }

    /** Also hears of the export's progress, out of max. */
    public interface GyExportStatueCallBack extends ExportStatueCallBack {
        void gyLoading(int progress, int max);
    }
}
