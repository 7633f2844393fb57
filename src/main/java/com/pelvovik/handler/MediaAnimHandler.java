/*
 * Works in fractions of the preview. getShowRectF fits a media's cut or full size into the centre
 * of the preview. fixAnimPointFs turns one stored key frame into pixels, moves it with a single
 * Matrix and writes the result back into the same frame. Both are stateless static helpers.
 */
package com.pelvovik.handler;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;

/**
 * Placement of a media on the preview: where it fits when nothing placed it, and how the key
 * frames of its motion follow when the user moves, scales or turns it.
 */
public class MediaAnimHandler {

    /**
     * The rectangle, as fractions of a preview of the given size, in which the media (its cut,
     * turned by its angle) fits whole and centred.
     */
    public static RectF getShowRectF(MediaObject media, int viewWidth, int viewHeight) {
        RectF clip = media.getClipRectF();
        float mediaWidth = clip != null && !clip.isEmpty() ? clip.width() : media.getWidth();
        float mediaHeight = clip != null && !clip.isEmpty() ? clip.height() : media.getHeight();
        // An odd number of quarter turns (90 or 270 degrees) lays the media on its side, so width
        // and height swap before the fit.
        if ((media.getShowAngle() / 90) % 2 != 0) {
            float swap = mediaWidth;
            mediaWidth = mediaHeight;
            mediaHeight = swap;
        }
        // With any side zero or negative there is nothing to fit, so the whole preview is
        // returned.
        if (viewWidth <= 0 || viewHeight <= 0 || mediaWidth <= 0 || mediaHeight <= 0) {
            return new RectF(0, 0, 1, 1);
        }
        // The smaller ratio fills one axis and keeps the other inside. For example, 1920x1080
        // media in a 1080x1920 preview gives scale 0.5625 and half sizes 0.5 and about 0.158, so
        // the rectangle is (0, 0.342, 1, 0.658).
        float scale = Math.min(viewWidth / mediaWidth, viewHeight / mediaHeight);
        float halfWidth = mediaWidth * scale / viewWidth / 2;
        float halfHeight = mediaHeight * scale / viewHeight / 2;
        return new RectF(0.5f - halfWidth, 0.5f - halfHeight, 0.5f + halfWidth, 0.5f + halfHeight);
    }

    /**
     * Moves one key frame of a media's motion with the media: its corners (fractions of a preview
     * of viewWidth by viewHeight) are scaled by scale about their centre, turned by newAngle
     * degrees about it, and moved by offsetX, offsetY pixels. The frame is changed in place.
     *
     * @param index      the frame's place among the media's key frames
     * @param frameAngle the angle the frame was made with
     * @return the frame's angle now
     */
    public static float fixAnimPointFs(int index, AnimationObject frame, int offsetX, int offsetY, int viewWidth,
                                       int viewHeight, float newAngle, float frameAngle, float scale) {
        // Turning must happen in pixels, because turning fractions of a non-square preview would
        // shear the frame.
        float[] points = {
                frame.getLt().x * viewWidth, frame.getLt().y * viewHeight,
                frame.getRt().x * viewWidth, frame.getRt().y * viewHeight,
                frame.getLb().x * viewWidth, frame.getLb().y * viewHeight,
                frame.getRb().x * viewWidth, frame.getRb().y * viewHeight};
        float centerX = (points[0] + points[2] + points[4] + points[6]) / 4;
        float centerY = (points[1] + points[3] + points[5] + points[7]) / 4;
        Matrix matrix = new Matrix();
        // setScale resets the matrix and each post call applies after the last, so points are
        // scaled, then turned about the same centre, then shifted. For example, scale 2 on corners
        // 0.25 to 0.75 of a 100x100 preview gives corners 0 to 1.
        matrix.setScale(scale, scale, centerX, centerY);
        matrix.postRotate(newAngle, centerX, centerY);
        matrix.postTranslate(offsetX, offsetY);
        matrix.mapPoints(points);
        frame.setShowPointFs(
                new PointF(points[0] / viewWidth, points[1] / viewHeight),
                new PointF(points[2] / viewWidth, points[3] / viewHeight),
                new PointF(points[4] / viewWidth, points[5] / viewHeight),
                new PointF(points[6] / viewWidth, points[7] / viewHeight));
        return frameAngle + newAngle;
    }
}
