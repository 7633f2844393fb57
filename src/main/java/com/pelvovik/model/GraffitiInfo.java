/*
 * Holds a doodle image's id and path and its start and end on the timeline in milliseconds; only
 * the time range can change after creation.
 */
package com.pelvovik.model;

/**
 * A doodle on the timeline: the picture drawn and when it shows, in milliseconds.
 */
public class GraffitiInfo {
    private final int id;
    private final String path;
    private int start;
    private int end;

    public GraffitiInfo(int id, String path, int start, int end) {
        this.id = id;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setTimelineRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public GraffitiInfo copy() {
        // Keeps the same id and path; only the time range is independent afterwards.
        return new GraffitiInfo(id, path, start, end);
    }
}
