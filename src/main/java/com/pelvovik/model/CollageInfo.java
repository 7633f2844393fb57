package com.pelvovik.model;

import com.alvaza.models.MediaObject;

/**
 * A picture-in-picture item: its media over the main video, with an optional background media,
 * and when it shows, in milliseconds.
 */
public class CollageInfo {
    private long id;
    private MediaObject mediaObject;
    private MediaObject background;
    private Object tag;
    private long start;
    private long end;

    public CollageInfo(MediaObject mediaObject, MediaObject background, Object tag) {
        this.id = com.pelvovik.utils.Utils.getRandomId();
        this.tag = tag;
        setMedia(mediaObject, background);
    }

    /** Sets the media; it shows from its timeline start for its duration. */
    public void setMedia(MediaObject mediaObject, MediaObject background) {
        this.mediaObject = mediaObject;
        this.background = background;
        if (mediaObject != null) {
            start = Math.round(mediaObject.getTimelineFrom() * 1000);
            end = Math.round(mediaObject.getTimelineTo() * 1000);
        }
    }

    public long getId() {
        return id;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public MediaObject getBackground() {
        return background;
    }

    public Object getTag() {
        return tag;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public void updateLineTime(float start, float end) {
        this.start = Math.round(start * 1000);
        this.end = Math.round(end * 1000);
    }
}
