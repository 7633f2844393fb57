package com.pelvovik.demo.picture.model;

/**
 * A subtitle of a picture video: its text and when it shows, in milliseconds.
 */
public class SubtitleInfo {
    private String text;
    private int start;
    private int end;

    public SubtitleInfo(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setTimeline(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
