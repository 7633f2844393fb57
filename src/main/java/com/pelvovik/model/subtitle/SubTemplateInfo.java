/*
 * Public fields are filled from config.json, and the helpers turn them into the shapes the caption
 * code needs: a RectF for the text area, a width-to-height ratio and a full file path.
 */
package com.pelvovik.model.subtitle;

import android.graphics.RectF;

/**
 * A subtitle template as its config.json describes it: the hint text, font and colour of its text,
 * its background picture, the size it was designed at and where the text goes in it (fractions).
 */
public class SubTemplateInfo {
    public String text;
    public String font;
    public String color;
    public String background;
    public int width;
    public int height;
    /**
     * Left, top, right and bottom as fractions of the template; fewer than four values mean the
     * whole area.
     */
    public float[] rect;
    /** Folder the template is unpacked in; its files are named relative to it. */
    public transient String localPath;

    public RectF getTextRectF() {
        if (rect == null || rect.length < 4) {
            return new RectF(0, 0, 1, 1);
        }
        return new RectF(rect[0], rect[1], rect[2], rect[3]);
    }

    /** Width to height of the template, 0 when unknown. */
    public float getAsp() {
        // For example, 1080 by 1920 gives 0.5625.
        return width > 0 && height > 0 ? width * 1f / height : 0;
    }

    /** A file of the template by its name in the config, null when it names none. */
    public String getFile(String name) {
        return name == null || name.isEmpty() ? null : localPath + "/" + name;
    }
}
