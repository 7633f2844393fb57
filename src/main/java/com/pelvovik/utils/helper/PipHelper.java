/*
 * Pure computation from the container's measured size and the media's clip or full size; the
 * result is a rectangle in fractions of the container, centred at 0.5, 0.5.
 */
package com.pelvovik.utils.helper;

import android.graphics.RectF;
import android.widget.FrameLayout;

import com.alvaza.models.MediaObject;

/**
 * Where a new picture-in-picture shows on the preview.
 */
public class PipHelper {
    /** Share of the preview's shorter side that a new picture-in-picture's longer side takes. */
    private static final float DEFAULT_SCALE = 0.5f;

    /**
     * The centred rectangle, as fractions of the preview, in which the media keeps its shape and
     * its longer side is half the preview's shorter side.
     */
    public static RectF getDefaultShowRectF(FrameLayout container, MediaObject media) {
        float containerWidth = container.getWidth();
        float containerHeight = container.getHeight();
        RectF clip = media.getClipRectF();
        float mediaWidth = clip != null && !clip.isEmpty() ? clip.width() : media.getWidth();
        float mediaHeight = clip != null && !clip.isEmpty() ? clip.height() : media.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0 || mediaWidth <= 0 || mediaHeight <= 0) {
            // Before layout, or with no media size, a centred rectangle half the container on each
            // side is used.
            return new RectF(0.25f, 0.25f, 0.75f, 0.75f);
        }
        // For example, a 1080x1920 container and a 1920x1080 media give a longer side of 540 px
        // and a scale of 0.28125, giving about (0.25, 0.421, 0.75, 0.579).
        float longer = Math.min(containerWidth, containerHeight) * DEFAULT_SCALE;
        float scale = longer / Math.max(mediaWidth, mediaHeight);
        float halfWidth = mediaWidth * scale / containerWidth / 2;
        float halfHeight = mediaHeight * scale / containerHeight / 2;
        return new RectF(0.5f - halfWidth, 0.5f - halfHeight, 0.5f + halfWidth, 0.5f + halfHeight);
    }
}
