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
    private float alpha = 1f;
    private boolean visible = true;

    public CollageInfo(MediaObject mediaObject, MediaObject background, Object tag) {
        // The id comes from Utils.getRandomId() at creation; copy overwrites it, so the copy keeps
        // its source's id.
        this.id = com.pelvovik.utils.Utils.getRandomId();
        this.tag = tag;
        setMedia(mediaObject, background);
    }

    /** Sets the media; it shows from its timeline start for its duration. */
    public void setMedia(MediaObject mediaObject, MediaObject background) {
        this.mediaObject = mediaObject;
        this.background = background;
        if (mediaObject != null) {
            // Converts seconds to rounded milliseconds: media placed at 2.5 to 7.25 s gives 2500
            // to 7250. With null media the old range is kept.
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

    /**
     * Sets where the media shows on the timeline, in seconds, and the item's range with it (e.g. a
     * watermark stretched over the whole video).
     */
    public void fixMediaLine(float start, float end) {
        if (mediaObject != null) {
            mediaObject.setTimelineRange(start, end);
        }
        updateLineTime(start, end);
    }

    /** Moves the item along the timeline by the given seconds. */
    public void offset(float seconds) {
        // Rounded once, so a 1.25 s shift moves both ends by 1250 ms, and a shift under half a
        // millisecond moves nothing. The media range is then rebuilt from the new milliseconds.
        long delta = Math.round(seconds * 1000);
        start += delta;
        end += delta;
        if (mediaObject != null) {
            mediaObject.setTimelineRange(start / 1000f, end / 1000f);
        }
    }

    /** After a speed change, the item keeps its start and lasts as long as its media now plays. */
    public void updateSpeed() {
        if (mediaObject != null) {
            // The end becomes start plus the media's duration in ms; start 2000 with a 3.2 s
            // duration gives 5200. The media's timeline range is not touched.
            end = start + Math.round(mediaObject.getDuration() * 1000);
        }
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** A copy with media of its own, so changing one leaves the other as it was. */
    public CollageInfo copy() {
        // The constructor takes start and end from the copied media, and these are then replaced
        // by this item's own values, so a range set by updateLineTime carries over.
        CollageInfo info = new CollageInfo(mediaObject == null ? null : mediaObject.copy(),
                background == null ? null : background.copy(), tag);
        info.id = id;
        info.start = start;
        info.end = end;
        info.alpha = alpha;
        info.visible = visible;
        return info;
    }
}
