/*
 * Builds one entry per DewatermarkObject.Type up front, all starting from the same rectangle. Each
 * MOModel keeps its own copy of it, so changing one entry's area does not move the others.
 */
package com.pelvovik.mvp.model;

import android.graphics.RectF;

import com.alvaza.models.DewatermarkObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of mosaic and watermark-removal area, each with its first area: a square over the
 * middle 60% of the frame's height, centred, for a preview of the given size.
 */
public class MOFragmentModel {
    private static final float HEIGHT = 0.6f;
    private final List<MOModel> mData = new ArrayList<>();

    public MOFragmentModel(int width, int height) {
        // The width fraction makes the area square in pixels where it fits. For 1920×1080 it is
        // 0.6·1080/1920 ≈ 0.34. For 1080×1920 it is ≈ 1.07, capped at 1, so the area spans the
        // full width. Zero sizes fall back to 0.6.
        float w = width > 0 && height > 0 ? Math.min(1f, HEIGHT * height / width) : HEIGHT;
        RectF rect = new RectF(0.5f - w / 2, 0.5f - HEIGHT / 2, 0.5f + w / 2, 0.5f + HEIGHT / 2);
        for (DewatermarkObject.Type type : DewatermarkObject.Type.values()) {
            mData.add(new MOModel(type, rect));
        }
    }

    /** One model per kind, in the order of the kinds. */
    public List<MOModel> getData() {
        return mData;
    }

    /** A kind of area and its first rectangle (fractions of the frame). */
    public static class MOModel {
        private final DewatermarkObject.Type type;
        private final RectF rectF;

        public MOModel(DewatermarkObject.Type type, RectF rectF) {
            this.type = type;
            this.rectF = new RectF(rectF);
        }

        public DewatermarkObject.Type getType() {
            return type;
        }

        public RectF getRectF() {
            return rectF;
        }
    }
}
