package com.pelvovik.handler;

import android.content.Context;

import com.alvaza.VirtualVideo;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.VideoConfig;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.utils.PathUtils;

import java.io.File;

/**
 * Exports an edit: it gives the caller a fresh engine video to fill (addData), then has the engine
 * write it to the configured save folder and reports progress and the result.
 */
public class ExportHandler {
    private final Context mContext;
    private final ExportStatueCallBack mCallBack;

    public ExportHandler(Context context, ExportStatueCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public void onExport(boolean isGif, VideoConfig config, boolean isTemplate) {
        onExport(isGif, config, isTemplate, false, false);
    }

    /**
     * @param isGif      export an animated picture instead of a video
     * @param isTemplate export the edit as a template
     * @param silent     export without the export dialog
     * @param watermark  put the configured watermark on the video
     */
    public void onExport(boolean isGif, VideoConfig config, boolean isTemplate, boolean silent, boolean watermark) {
        VirtualVideo video = new VirtualVideo();
        mCallBack.addData(video);
        video.setWatermark(watermark);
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
                video.release();
                if (result == VirtualVideo.RESULT_SUCCESS) {
                    mCallBack.onSuccess(outPath);
                } else {
                    mCallBack.onCancel();
                }
            }
        });
    }

    private static File getSaveDir() {
        SdkService service = SdkEntry.getSdkService();
        ExportConfiguration config = service == null ? null : service.getExportConfig();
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

    /** Also hears of the export's progress, out of max. */
    public interface GyExportStatueCallBack extends ExportStatueCallBack {
        void gyLoading(int progress, int max);
    }
}
