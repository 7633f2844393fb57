/*
 * Wraps one engine caption and keeps the editor's own copy of its time range and scene binding
 * beside it; setTimeline and setApplyScene update both sides so they stay in step. A subclass
 * supplies the id, and copyTo gives a subclass's copy its own engine caption while sharing the
 * video. setVirtualVideo must come before registeredCaption can add the caption to a video.
 */
package com.pelvovik.model;

import android.graphics.RectF;
import android.text.TextUtils;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;

/**
 * Base of the captions on the timeline (words and subtitles made from a template): the engine
 * caption that shows one, when it shows, in milliseconds, its angle, the scene it is bound to,
 * whether it is checked and the video it is handed to.
 */
public abstract class CaptionInfo {
    protected int start;
    protected int end;
    protected float angle;
    /**
     * Each instance starts with an empty engine caption of its own; copyTo replaces it rather than
     * sharing it.
     */
    protected CaptionExtObject caption = new CaptionExtObject(new CaptionItem());
    protected String identifierScene;
    protected boolean checked;
    protected VirtualVideo mVirtualVideo;
    protected VirtualVideoView mVirtualVideoView;

    public abstract int getId();

    public CaptionExtObject getCaption() {
        return caption;
    }

    public void setTimeline(int start, int end) {
        this.start = start;
        this.end = end;
        // The engine takes seconds, so 1500 to 4000 ms becomes 1.5 to 4.0.
        caption.setTimelineRange(start / 1000f, end / 1000f);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /** Length in milliseconds. */
    public int getDuration() {
        return end - start;
    }

    public RectF getShowRectF() {
        return caption.getShowRectF();
    }

    public void refreshMeasuring() {
        caption.refreshMeasuring();
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Binds the caption to the scene, so it moves with it; with force false, a bound caption is
     * unbound instead.
     */
    public void setApplyScene(Scene scene, boolean force) {
        // With force false this acts as a toggle: a bound caption is unbound whatever scene is
        // passed, and an unbound one is bound to it. With force true it always binds, and a null
        // scene clears both the binding and the stored identifier.
        if (!force && caption.getApplyScene() != null) {
            caption.setApplyScene(null);
            identifierScene = null;
        } else {
            caption.setApplyScene(scene);
            identifierScene = scene == null ? null : scene.identifier;
        }
    }

    public boolean isBindScene() {
        return caption.getApplyScene() != null;
    }

    /** The identifier of the scene it is bound to (kept in drafts and templates). */
    public String getIdentifierScene() {
        return identifierScene;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Whether it uses a font file of its own, which must be loaded again when it is restored. */
    public boolean isFontSize() {
        return !TextUtils.isEmpty(caption.getCaptionItem().getFontFile());
    }

    public void setVirtualVideo(VirtualVideo virtualVideo, VirtualVideoView virtualVideoView) {
        mVirtualVideo = virtualVideo;
        mVirtualVideoView = virtualVideoView;
    }

    /** Hands the caption to the video it was given, once. */
    public void registeredCaption() {
        // Does nothing until setVirtualVideo has been called; the contains check keeps a second
        // call from adding the same caption twice.
        if (mVirtualVideo != null && !mVirtualVideo.getCaptions().contains(caption)) {
            mVirtualVideo.addCaption(caption);
        }
    }

    /** Gives the copy the same time, angle, binding and video, and an engine caption of its own. */
    protected void copyTo(CaptionInfo info) {
        info.start = start;
        info.end = end;
        info.angle = angle;
        // A fresh engine caption, so moving or restyling the copy leaves the original's caption
        // alone; the video and view references are shared.
        info.caption = copyCaption(caption);
        info.identifierScene = identifierScene;
        info.checked = checked;
        info.mVirtualVideo = mVirtualVideo;
        info.mVirtualVideoView = mVirtualVideoView;
    }

    /** An engine caption of its own with the same look, text, place and time. */
    private static CaptionExtObject copyCaption(CaptionExtObject source) {
        CaptionExtObject caption = new CaptionExtObject(source.getCaptionItem().copy());
        caption.setText(source.getText());
        caption.setTextSize(source.getTextSize());
        caption.setId(source.getId());
        // The scene object is passed on as it is, so the copy is bound to the same scene.
        caption.setApplyScene(source.getApplyScene());
        caption.setTimelineRange(source.getTimelineStart(), source.getTimelineEnd());
        if (source.getOriginShow() != null) {
            // Runs only when the source has an original rectangle. Both rectangles are new
            // objects, so later edits to one caption's rectangles do not reach the other.
            caption.setOriginalRectF(new RectF(source.getOriginShow()), new RectF(source.getShowRectF()));
        }
        return caption;
    }
}
