/*
 * Keeps a sticker's timing, placement, style and animations, and tracks the engine caption objects
 * made from it. Times are milliseconds held as long, though setTimelineRange and getDuration go
 * through int. The liteObjects list ties the sticker to a VirtualVideo: recoverAnimation adds its
 * objects back and removeListLiteObject takes them out, while animInfoAll registers downloaded
 * animations through TemplateUtils. copy duplicates the settings but keeps the same caption
 * objects.
 */
package com.pelvovik.model;

import android.graphics.RectF;

import com.alvaza.VirtualVideo;
import com.alvaza.models.FlipType;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.model.template.TemplateUtils;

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
    /**
     * Starts empty instead of null. setRectOriginal stores the caller's rectangle itself, so later
     * changes to that rectangle show here.
     */
    private RectF rectOriginal = new RectF();
    /**
     * Defaults to the frame's centre. The getter and setter hand over the array itself, not a
     * copy.
     */
    private float[] centerxy = {0.5f, 0.5f};
    private int level;
    /**
     * Final and never replaced, so getLiteObjects always returns this same live list.
     */
    private final List<CaptionLiteObject> liteObjects = new ArrayList<>();
    private FlipType flipType = FlipType.FLIP_TYPE_NONE;
    private AnimInfo inAnimInfo;
    private AnimInfo outAnimInfo;
    private AnimInfo groupAnimInfo;
    private float parentWidth;
    private float parentHeight;
    private float previewAsp;
    private float disf = 1f;
    private float rotateAngle;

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

    /** Length in milliseconds. */
    public int getDuration() {
        // Subtracts first and then casts. Example: start 2000 and end 5500 give 3500.
        return (int) (end - start);
    }

    public void setTimelineRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** Moves the sticker along the timeline by the given milliseconds. */
    public void offset(int ms) {
        // Both ends move together, so the length is unchanged; a negative ms moves the sticker
        // earlier.
        start += ms;
        end += ms;
    }

    public FlipType getFlipType() {
        return flipType;
    }

    public void setFlipType(FlipType flipType) {
        this.flipType = flipType;
    }

    public AnimInfo getInAnimInfo() {
        return inAnimInfo;
    }

    public void setInAnimInfo(AnimInfo inAnimInfo) {
        this.inAnimInfo = inAnimInfo;
    }

    public AnimInfo getOutAnimInfo() {
        return outAnimInfo;
    }

    public void setOutAnimInfo(AnimInfo outAnimInfo) {
        this.outAnimInfo = outAnimInfo;
    }

    public AnimInfo getGroupAnimInfo() {
        return groupAnimInfo;
    }

    public void setGroupAnimInfo(AnimInfo groupAnimInfo) {
        this.groupAnimInfo = groupAnimInfo;
    }

    /** Registers the sticker's animations with the engine, those not registered yet. */
    public void animInfoAll() {
        // Checks the in, out and group animations in turn and skips the null ones.
        for (AnimInfo info : new AnimInfo[]{inAnimInfo, outAnimInfo, groupAnimInfo}) {
            // An animId of -1 marks one not registered yet. Only downloaded ones are registered;
            // the rest are skipped.
            if (info != null && info.getAnimId() == -1 && info.isDownloaded()) {
                TemplateUtils.registeredAnim(info);
            }
        }
    }

    /** After a restore: registers the animations again and puts the overlays back in the video. */
    public void recoverAnimation(VirtualVideo video) {
        animInfoAll();
        for (CaptionLiteObject liteObject : liteObjects) {
            // The contains check keeps an object from being added twice when it is already in the
            // video's list.
            if (!video.getCaptionLiteObjects().contains(liteObject)) {
                video.addCaptionLiteObject(liteObject);
            }
        }
    }

    /** Takes the sticker's overlays out of the video (and forgets them). */
    public void removeListLiteObject(VirtualVideo video) {
        video.getCaptionLiteObjects().removeAll(liteObjects);
        // Cleared after removal, so a later recoverAnimation has nothing to add back.
        liteObjects.clear();
    }

    /** Size of the preview the rectangle was set in, in pixels. */
    public float getParentWidth() {
        return parentWidth;
    }

    public float getParentHeight() {
        return parentHeight;
    }

    public void setParent(int width, int height) {
        // Given as ints and stored as floats.
        parentWidth = width;
        parentHeight = height;
    }

    public float getPreviewAsp() {
        return previewAsp;
    }

    public void setPreviewAsp(float previewAsp) {
        this.previewAsp = previewAsp;
    }

    /** Display scale of the sticker. */
    public float getDisf() {
        return disf;
    }

    public void setDisf(float disf) {
        this.disf = disf;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     * A copy of the sticker's settings, with its own list of the same overlays (so the copy can take
     * them out of the video too, e.g. when an undo step puts it back).
     */
    public StickerInfo copy() {
        StickerInfo info = new StickerInfo();
        info.id = id;
        info.start = start;
        info.end = end;
        info.styleId = styleId;
        info.category = category;
        info.icon = icon;
        info.resourceId = resourceId;
        // The rectangle and centre are copied, so moving the copy does not move the original.
        info.rectOriginal = rectOriginal == null ? null : new RectF(rectOriginal);
        info.centerxy = centerxy.clone();
        info.level = level;
        info.flipType = flipType;
        // Each animation is duplicated through AnimInfo.copy().
        info.inAnimInfo = inAnimInfo == null ? null : inAnimInfo.copy();
        info.outAnimInfo = outAnimInfo == null ? null : outAnimInfo.copy();
        info.groupAnimInfo = groupAnimInfo == null ? null : groupAnimInfo.copy();
        info.parentWidth = parentWidth;
        info.parentHeight = parentHeight;
        info.previewAsp = previewAsp;
        info.disf = disf;
        info.rotateAngle = rotateAngle;
        // These are the same caption objects, not copies, held in a separate list. Clearing one
        // sticker's list leaves the other's intact.
        info.liteObjects.addAll(liteObjects);
        return info;
    }
}
