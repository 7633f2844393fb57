// Stand-in for the video engine's layer of an animated (AE) template: an image layer by name and
// reference id, when it shows (as time ranges of the template), its size, its kind (editable or
// not) and the media or picture file the app puts in it.
package com.alvaza.models.internal;

import android.graphics.RectF;

import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;
import java.util.List;

public class LayerInfoImpl implements AEFragmentInfo.LayerInfo, Comparable<LayerInfoImpl> {
    private final String mName;
    private final String mRefId;
    private final float mDuration;
    private final List<AEFragmentInfo.TimeLine> mTimeLines = new ArrayList<>();
    private LayerType mLayerType = LayerType.UNKNOWN;
    private RectF mBounds;
    private MediaObject mMediaObject;
    private String mPath;

    /** duration is the template's length in seconds. */
    public LayerInfoImpl(String name, String refId, float duration) {
        mName = name;
        mRefId = refId;
        mDuration = duration;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getRefId() {
        return mRefId;
    }

    @Override
    public LayerType getLayerType() {
        return mLayerType;
    }

    @Override
    public void setLayerType(LayerType type) {
        mLayerType = type;
    }

    public boolean isEditable() {
        return mLayerType == LayerType.EDIT;
    }

    public void addTimeLine(TimeRange range) {
        mTimeLines.add(range);
    }

    public List<AEFragmentInfo.TimeLine> getTimeLines() {
        return mTimeLines;
    }

    /** When the layer first shows, in seconds. */
    public float getStartTime() {
        float start = Float.MAX_VALUE;
        for (AEFragmentInfo.TimeLine line : mTimeLines) {
            start = Math.min(start, line.getStartTime());
        }
        return mTimeLines.isEmpty() ? 0f : start;
    }

    /** When the layer last shows, in seconds. */
    public float getEndTime() {
        float end = 0f;
        for (AEFragmentInfo.TimeLine line : mTimeLines) {
            end = Math.max(end, line.getEndTime());
        }
        return end;
    }

    /** How far into the template the layer first shows, 0..1. */
    public float getRatio() {
        return mDuration > 0 ? getStartTime() / mDuration : 0f;
    }

    public void setBounds(RectF bounds) {
        mBounds = new RectF(bounds);
    }

    /** Width over height of the layer's picture; 0 when its size is unknown. */
    public float getAspectRatio() {
        return mBounds == null || mBounds.height() <= 0 ? 0f : mBounds.width() / mBounds.height();
    }

    public MediaObject getMediaObject() {
        return mMediaObject;
    }

    public void setMediaObject(MediaObject mediaObject) {
        mMediaObject = mediaObject;
    }

    /** The picture file that fills the layer. */
    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public LayerInfoImpl duplicate() {
        LayerInfoImpl layer = new LayerInfoImpl(mName, mRefId, mDuration);
        layer.mTimeLines.addAll(mTimeLines);
        layer.mLayerType = mLayerType;
        layer.mBounds = mBounds == null ? null : new RectF(mBounds);
        layer.mMediaObject = mMediaObject;
        layer.mPath = mPath;
        return layer;
    }

    @Override
    public AEFragmentInfo.LayerInfo copy() {
        return duplicate();
    }

    /** Layers go in the order they first show. */
    @Override
    public int compareTo(LayerInfoImpl other) {
        return Float.compare(getStartTime(), other.getStartTime());
    }

    @Override
    public String toString() {
        return "LayerInfoImpl{" + mName + ", refId=" + mRefId + ", " + mLayerType + ", " + getStartTime()
                + ".." + getEndTime() + "s}";
    }

    /** A stretch of the template a layer shows in: start..end as parts (0..1) of its duration. */
    public static class TimeRange implements AEFragmentInfo.TimeLine {
        private final float mStart;
        private final float mEnd;
        private final float mDuration;

        public TimeRange(float start, float end, float duration) {
            mStart = start;
            mEnd = end;
            mDuration = duration;
        }

        public float getStart() {
            return mStart;
        }

        public float getEnd() {
            return mEnd;
        }

        @Override
        public float getStartTime() {
            return mStart * mDuration;
        }

        @Override
        public float getEndTime() {
            return mEnd * mDuration;
        }
    }
}
