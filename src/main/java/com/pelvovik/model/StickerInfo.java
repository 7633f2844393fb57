package com.pelvovik.model;

import android.graphics.RectF;

import com.alvaza.models.caption.CaptionLiteObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sticker on the timeline: its style, when it shows (start to end, in milliseconds) and where:
 * its original rectangle in pixels of the preview and its centre as fractions of the frame.
 */
public class StickerInfo {
    private long id;
    private long start;
    private long end;
    private int styleId;
    private String category;
    private String icon;
    private String resourceId;
    private RectF rectOriginal;
    private float[] centerxy = {0.5f, 0.5f};
    private int level;
    private final List<CaptionLiteObject> liteObjects = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public void setCategory(String category, String icon) {
        this.category = category;
        this.icon = icon;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public RectF getRectOriginal() {
        return rectOriginal;
    }

    public void setRectOriginal(RectF rectOriginal) {
        this.rectOriginal = rectOriginal;
    }

    public float[] getCenterxy() {
        return centerxy;
    }

    public void setCenterxy(float[] centerxy) {
        this.centerxy = centerxy;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** The engine overlays the sticker was turned into (see StickerExportHandler). */
    public List<CaptionLiteObject> getLiteObjects() {
        return liteObjects;
    }

    @Override
    public String toString() {
        return "StickerInfo{id=" + id + ", styleId=" + styleId + ", " + start + ".." + end + ", rect="
                + rectOriginal + ", center=" + Arrays.toString(centerxy) + ", level=" + level + "}";
    }
}
