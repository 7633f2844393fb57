/*
 * For each media in the scene, measures how its width compares with its whole fit in the old
 * frame. It then applies that factor to its whole fit in the new frame, around the same centre.
 * All rectangles are fractions of the frame, so only the ratios matter.
 */
package com.pelvovik.mvp.model;

import android.content.Context;
import android.graphics.RectF;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

/**
 * Refits a scene's media when the frame changes its ratio: each media keeps its centre and its
 * size relative to the size it has when fitted whole into the frame.
 */
public class ProportionFragmentModel {

    /**
     * @param showSize      the new frame's width and height
     * @param containerSize the preview's width and height the media were placed in
     */
    public void fixMediaShowRectF(Context context, Scene scene, int[] showSize, int[] containerSize) {
        // A zero size would make a ratio zero or infinite, so nothing is changed then.
        if (showSize[0] <= 0 || showSize[1] <= 0 || containerSize[0] <= 0 || containerSize[1] <= 0) {
            return;
        }
        float oldAsp = containerSize[0] * 1f / containerSize[1];
        float newAsp = showSize[0] * 1f / showSize[1];
        for (MediaObject media : scene.getAllMedia()) {
            float mediaAsp = getAsp(media);
            if (mediaAsp <= 0) {
                // Media with no known ratio are left where they are.
                continue;
            }
            RectF show = media.getShowRectF();
            if (show == null || show.isEmpty()) {
                // A media with no rectangle counts as fitted whole, giving a scale of 1.
                show = new RectF(fit(mediaAsp, oldAsp));
            }
            // Example: a 16:9 media in a 9:16 container fits at width 1, so shown at width 0.5 it
            // has scale 0.5. In a new 1:1 frame its fit is 1 by 0.5625, so it becomes 0.5 by
            // 0.28125 around its old centre.
            float scale = show.width() / fit(mediaAsp, oldAsp).width();
            RectF fitted = fit(mediaAsp, newAsp);
            float w = fitted.width() * scale / 2;
            float h = fitted.height() * scale / 2;
            media.setShowRectF(new RectF(show.centerX() - w, show.centerY() - h, show.centerX() + w, show.centerY() + h));
        }
    }

    private static float getAsp(MediaObject media) {
        // A non-empty clip rectangle sets the ratio before the media's own width and height are
        // used.
        RectF clip = media.getClipRectF();
        if (clip != null && !clip.isEmpty()) {
            return clip.width() / clip.height();
        }
        return media.getWidth() > 0 && media.getHeight() > 0 ? media.getWidth() * 1f / media.getHeight() : 0;
    }

    /** The media fitted whole and centred into a frame of the ratio, in fractions of the frame. */
    private static RectF fit(float mediaAsp, float frameAsp) {
        if (mediaAsp > frameAsp) {
            float h = frameAsp / mediaAsp;
            return new RectF(0, 0.5f - h / 2, 1, 0.5f + h / 2);
        }
        float w = mediaAsp / frameAsp;
        return new RectF(0.5f - w / 2, 0, 0.5f + w / 2, 1);
    }
}
