/*
 * Visits every scene media and then every collage media in order, passing each to restore. restore
 * blocks on a latch until the segment callback fires or TIMEOUT passes, so media are segmented one
 * at a time.
 */
package com.pelvovik.utils.helper;

import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.MaskManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Keys the persons out of a template's media again after its media were replaced: every media of
 * the scenes and picture-in-picture items whose portrait mask does not belong to its current file
 * is segmented anew, keeping whether the keying was reversed. Runs on the calling (worker)
 * thread and returns when all are done (or a media takes too long).
 */
public class TemplateSegmentRestoreHelper {
    /** How long one media's segmentation is waited for, in seconds. */
    private static final int TIMEOUT = 10;

    public void resetore(List<Scene> scenes, List<CollageInfo> collages) {
        for (Scene scene : scenes) {
            for (MediaObject media : scene.getAllMedia()) {
                restore(media);
            }
        }
        for (CollageInfo collage : collages) {
            // Collages without a media are skipped.
            if (collage.getMediaObject() != null) {
                restore(collage.getMediaObject());
            }
        }
    }

    private void restore(MediaObject media) {
        MaskObject mask = media.getMaskObject();
        if (mask == null || !MaskManager.PORTRAIT.equals(mask.getName())) {
            return;
        }
        String path = PathUtils.getSegmentPath(media.getMediaPath());
        // A mask that already points at the segment path derived from the current media path, with
        // that file present, is kept. A replaced media derives a different path and is segmented
        // again.
        if (path.equals(mask.getMediaPath()) && new File(path).isFile()) {
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        // Passing the old invert flag keeps a reversed keying reversed. The success value is
        // ignored; only the count-down matters.
        AnalyzerManager.getInstance().segment(media, mask.isInvert(), success -> done.countDown());
        try {
            // The result of await is ignored, so after 10 seconds the next media starts while this
            // segmentation may still run.
            done.await(TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the remaining media are still processed.
            Thread.currentThread().interrupt();
        }
    }
}
