/*
 * Both entry points run prepare on the calling thread and post only the delivery to the main
 * looper. The callback therefore always runs on the main thread and never inside the call itself.
 * Media are changed in place: the returned list holds the same objects that were passed in.
 */
package com.pelvovik.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.model.VideoOb;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked media for the editor: videos longer than the configured import length are cut
 * to it, and each media gets its trim record (VideoOb) as its tag. The result comes on the main
 * thread.
 */
public class ImportModel {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;

    public ImportModel(Context context) {
        mContext = context;
    }

    /**
     * @param timeline whether the media go onto the timeline
     */
    public void onImport(List<MediaObject> list, CallBack callBack, boolean timeline) {
        if (list == null || list.isEmpty()) {
            // A null or empty list is reported as failure rather than as an empty result, and is
            // still posted.
            mHandler.post(callBack::onFailed);
            return;
        }
        List<MediaObject> result = prepare(list);
        mHandler.post(() -> callBack.onResult(result));
    }

    /** As {@link #onImport(List, CallBack, boolean)}, with the media's paths. */
    public void onImport(ArrayList<MediaObject> list, OnImportListener listener, boolean timeline) {
        // This form never fails: a null list becomes an empty one and yields empty arrays.
        ArrayList<MediaObject> result = prepare(list == null ? new ArrayList<>() : list);
        String[] paths = new String[result.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = result.get(i).getMediaPath();
        }
        mHandler.post(() -> listener.onImport(paths, result, result, timeline));
    }

    private static ArrayList<MediaObject> prepare(List<MediaObject> list) {
        SdkService service = SdkEntry.getSdkService();
        // With no service the limit is 0, which turns cutting off. Otherwise it is compared
        // directly with the trim times: a video trimmed 2–20 with a limit of 15 becomes 2–17.
        float limit = service == null ? 0 : service.getExportConfig().importVideoDuration;
        ArrayList<MediaObject> result = new ArrayList<>();
        for (MediaObject media : list) {
            if (limit > 0 && media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE
                    && media.getTrimEnd() - media.getTrimStart() > limit) {
                media.setTimeRange(media.getTrimStart(), media.getTrimStart() + limit);
            }
            // An existing tag is kept, so importing the same media again does not replace its trim
            // record.
            if (media.getTag() == null) {
                media.setTag(new VideoOb(media));
            }
            result.add(media);
        }
        return result;
    }

    public interface CallBack {
        void onResult(List<MediaObject> list);

        void onFailed();
    }

    public interface OnImportListener {
        /**
         * @param paths    the media's paths
         * @param media    the prepared media
         * @param source   the media as given (prepared in place)
         * @param timeline whether they go onto the timeline
         */
        void onImport(String[] paths, ArrayList<?> media, ArrayList<?> source, boolean timeline);
    }
}
