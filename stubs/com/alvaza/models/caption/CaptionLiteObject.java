// Stand-in for the video engine's (com.alvaza) picture overlay (a sticker): the image frames it
// shows, where it shows as fractions of the frame, and when, in seconds.
package com.alvaza.models.caption;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class CaptionLiteObject {
    private final List<String> mFrames;
    private final RectF mShowRectF;
    private float mTimelineStart;
    private float mTimelineEnd;

    public CaptionLiteObject(List<String> frames, RectF showRectF) {
        mFrames = new ArrayList<>(frames);
        mShowRectF = new RectF(showRectF);
    }

    public List<String> getFrames() {
        return mFrames;
    }

    public RectF getShowRectF() {
        return mShowRectF;
    }

    public void setTimelineRange(float start, float end) {
        mTimelineStart = start;
        mTimelineEnd = end;
    }

    public float getTimelineStart() {
        return mTimelineStart;
    }

    public float getTimelineEnd() {
        return mTimelineEnd;
    }
}
