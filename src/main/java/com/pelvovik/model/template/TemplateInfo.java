/*
 * Holds, unchanged once built, what was read for one template: its folder, frame width and height,
 * length, settings and the edit object. The constructor takes all of them and the getters return
 * them as given. The nested Base has no constructor or setters, so it is filled field by field
 * through its public fields.
 */
package com.pelvovik.model.template;

import com.pelvovik.model.ShortVideoInfoImp;

/**
 * A template loaded from its folder: the folder, its frame size, its length in seconds, what it
 * asks of the user ({@link Base}) and the edit it holds.
 */
public class TemplateInfo {
    private final String path;
    private final Base base;
    /**
     * Width and height are floats here, unlike the ints that TemplateShowInfo keeps.
     */
    private final float width;
    private final float height;
    private final float duration;
    private final ShortVideoInfoImp shortInfoImp;

    public TemplateInfo(String path, Base base, float width, float height, float duration,
                        ShortVideoInfoImp shortInfoImp) {
        this.path = path;
        this.base = base;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.shortInfoImp = shortInfoImp;
    }

    public String getPath() {
        return path;
    }

    public Base getBase() {
        return base;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getDuration() {
        return duration;
    }

    public ShortVideoInfoImp getShortInfoImp() {
        return shortInfoImp;
    }

    /** The template's settings: how many texts it needs, whether it may be kept as a draft. */
    public static class Base {
        public String mName;
        public int mVersion;
        public int mTextNeed;
        public boolean mIsDraft;
    }
}
