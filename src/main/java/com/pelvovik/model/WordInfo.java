/*
 * Pairs an engine caption with the millisecond range and rotation the editor keeps for it. The
 * range is held here in milliseconds and is pushed to the caption in seconds only when
 * setTimelineRange is told to apply it, so the two can differ until then. copy builds a new
 * caption from a copied item, so the copy can be edited on its own.
 */
package com.pelvovik.model;

import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;

/**
 * A subtitle (or the ending's text) on the timeline: the engine caption that shows it, its
 * rotation, and when it shows, in milliseconds.
 */
public class WordInfo {
    private int id;
    private final CaptionExtObject captionObject;
    private long start;
    private long end;
    private float rotateAngle;

    public WordInfo() {
        this(new CaptionExtObject(new CaptionItem()));
    }

    public WordInfo(CaptionExtObject captionObject) {
        this.captionObject = captionObject;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CaptionExtObject getCaptionObject() {
        return captionObject;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /** Length in seconds. */
    public float getDuration() {
        // Dividing by 1000f keeps the fraction: start 1000 and end 3500 give 2.5 rather than 2.
        return (end - start) / 1000f;
    }

    /**
     * @param apply whether the caption takes the range now
     */
    public void setTimelineRange(int start, int end, boolean apply) {
        this.start = start;
        this.end = end;
        if (apply) {
            // Converts milliseconds to the caption's seconds, for example 1500 to 1.5.
            captionObject.setTimelineRange(start / 1000f, end / 1000f);
        }
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public String getText() {
        return captionObject.getText();
    }

    public void setText(String text) {
        captionObject.setText(text);
    }

    public WordInfo copy() {
        // Copies the caption item, then copies the text, text size and timeline range onto the new
        // caption one by one.
        CaptionExtObject caption = new CaptionExtObject(captionObject.getCaptionItem().copy());
        caption.setText(captionObject.getText());
        caption.setTextSize(captionObject.getTextSize());
        caption.setTimelineRange(captionObject.getTimelineStart(), captionObject.getTimelineEnd());
        WordInfo info = new WordInfo(caption);
        info.id = id;
        info.start = start;
        info.end = end;
        info.rotateAngle = rotateAngle;
        return info;
    }
}
