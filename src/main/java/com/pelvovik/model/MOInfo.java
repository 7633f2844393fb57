/*
 * Ties an area effect's editor data (id, name, type, style, screen rectangle and time range in
 * milliseconds) to the DewatermarkObject the engine draws. The object is created with the info and
 * never replaced. setTimelineRange pushes the range to it in seconds only when asked, so the
 * stored range and the engine's range can differ until a call with apply true.
 */
package com.pelvovik.model;

import android.graphics.RectF;

import com.alvaza.models.DewatermarkObject;

/**
 * A mosaic, blur or watermark-removal area on the timeline: the engine object that does it, its
 * style (the ordinal of its kind), where it is (fractions of the frame) and when, in milliseconds.
 */
public class MOInfo {
    private final DewatermarkObject object = new DewatermarkObject();
    private int id;
    private String name;
    private int type;
    private int styleId;
    private int start;
    private int end;
    private RectF showRectF = new RectF();

    public DewatermarkObject getObject() {
        return object;
    }

    public int getId() {
        return id;
    }

    public void setId(long id) {
        // Narrowing cast: only the low 32 bits of the long are kept.
        this.id = (int) id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * @param apply whether the engine object takes the range now
     */
    public void setTimelineRange(int start, int end, boolean apply) {
        this.start = start;
        this.end = end;
        if (apply) {
            // Converts milliseconds to seconds for the engine, e.g. 1500–4000 becomes 1.5–4.0.
            object.setTimelineRange(start / 1000f, end / 1000f);
        }
    }

    public RectF getShowRectF() {
        // Returns the live instance, so changes the caller makes to it change this area.
        return showRectF;
    }

    public void setShowRectF(RectF showRectF) {
        this.showRectF = new RectF(showRectF);
    }
}
