// Stand-in for the video engine's entry of a template timeline: a layer (by its reference id), from
// when to when (in seconds) it shows, and the media or picture file that fills it.
package com.alvaza.utils.internal;

import com.alvaza.models.MediaObject;
import com.alvaza.models.internal.LayerInfoImpl;

public class TimelineEntry {
    private final float mStartTime;
    private final float mEndTime;
    private final String mRefId;
    private final MediaObject mMediaObject;
    private final String mPath;

    public TimelineEntry(float startTime, float endTime, String refId, MediaObject mediaObject, LayerInfoImpl layer) {
        this(startTime, endTime, refId, mediaObject, null, layer);
    }

    public TimelineEntry(float startTime, float endTime, String refId, String path, LayerInfoImpl layer) {
        this(startTime, endTime, refId, null, path, layer);
    }

    private TimelineEntry(float startTime, float endTime, String refId, MediaObject mediaObject, String path,
                          LayerInfoImpl layer) {
        mStartTime = startTime;
        mEndTime = endTime;
        mRefId = refId;
        mMediaObject = mediaObject;
        mPath = path;
    }

    public float getStartTime() {
        return mStartTime;
    }

    public float getEndTime() {
        return mEndTime;
    }

    public String getRefId() {
        return mRefId;
    }

    public MediaObject getMediaObject() {
        return mMediaObject;
    }

    public String getPath() {
        return mPath;
    }
}
