/*
 * Fills the thumbnail cache with one frame per step of a picture-in-picture's trimmed part,
 * working on the shared edit thread pool. A generation counter ties this work to a session: init
 * and recycler bump it, each task remembers the value it started with, and a task stops before its
 * next frame once the value has moved on.
 */
package com.pelvovik.utils;

import android.app.Activity;

import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.utils.cache.ThumbNailCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the thumbnails of the picture-in-picture rows: one frame per PIP thumbnail width of the
 * media's trimmed part, taken at the middle of each step, kept in {@link ThumbNailCache} under the
 * media's path and the step's time.
 */
public class ThumbNailPIPDownUtils {
    private static final ThumbNailPIPDownUtils INSTANCE = new ThumbNailPIPDownUtils();
    /**
     * Read and changed only under the instance lock.
     */
    private int mGeneration;

    public static ThumbNailPIPDownUtils getInstance() {
        return INSTANCE;
    }

    /** Starts a session for this editor screen; thumbnails of an earlier session are no longer made. */
    public synchronized void init(Activity activity) {
        mGeneration++;
        EditThreadPoolUtils.getInstance().init();
    }

    /**
     * Makes the missing thumbnails of the picture-in-picture whose id is collageId, then runs
     * onEnd on the main thread (also when there was nothing to make).
     */
    public void addCollageInfo(Activity activity, List<CollageInfo> collages, int collageId, Runnable onEnd) {
        MediaObject media = null;
        // Looks the id up in a copy, so the caller may change its list meanwhile.
        for (CollageInfo info : new ArrayList<>(collages)) {
            if (info.getId() == collageId) {
                media = info.getMediaObject();
                break;
            }
        }
        if (media == null) {
            activity.runOnUiThread(onEnd);
            return;
        }
        int generation;
        synchronized (this) {
            generation = mGeneration;
        }
        String path = media.getMediaPath();
        boolean image = media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE;
        int trimStart = Utils.s2ms(media.getTrimStart());
        int length = Utils.s2ms(media.getTrimEnd()) - trimStart;
        int step = Math.max(1, (int) (Utils.s2ms(1f) * EditValueUtils.PIP_WIDTH / EditValueUtils.THUMB_WIDTH));
        int size = Math.round(EditValueUtils.PIP_HEIGHT);
        EditThreadPoolUtils.getInstance().execute(() -> {
            // For a 1000 ms step over a 3000 ms trim, frames are taken at 500, 1500 and 2500 ms; a
            // part shorter than half a step gets none.
            for (int pos = step / 2; pos < length; pos += step) {
                synchronized (this) {
                    // A stopped task returns without running onEnd.
                    if (generation != mGeneration) {
                        return;
                    }
                }
                // The key and the frame both use the media's own time, which is trim start plus
                // the position.
                String key = ThumbNailDownUtils.getKey(path, trimStart + pos);
                // Frames already in memory or on disk are not made again.
                if (ThumbNailCache.getInstance().getCache(key) == null) {
                    ThumbNailCache.getInstance().addCache(key,
                            ThumbNailDownUtils.createThumb(path, image, trimStart + pos, size));
                }
            }
            activity.runOnUiThread(onEnd);
        });
    }

    /** Ends the session: thumbnails still being made are dropped. */
    public synchronized void recycler() {
        mGeneration++;
    }
}
