// Stand-in for the video engine's (com.alvaza) renderable piece of media: its source file, the
// part of the source it plays and where on the timeline, in milliseconds, and whether it is on.
package com.alvaza.internal.editor.modal;

public abstract class TimelineMediaObject {
    private final String mSourcePath;
    private int mStartTime;
    private int mEndTime;
    private int mTimelineStart;
    private int mTimelineEnd;
    private boolean mEnabled;

    protected TimelineMediaObject(String sourcePath) {
        mSourcePath = sourcePath;
    }

    public String getSourcePath() {
        return mSourcePath;
    }

    /** Plays start..end of the source, in milliseconds. */
    public void setRange(int start, int end) {
        mStartTime = start;
        mEndTime = end;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    /** Places it at start..end of the timeline, in milliseconds. */
    public void setTimelineRange(int start, int end) {
        mTimelineStart = start;
        mTimelineEnd = end;
    }

    public int getTimelineStart() {
        return mTimelineStart;
    }

    public int getTimelineEnd() {
        return mTimelineEnd;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mSourcePath + ", " + mStartTime + ".." + mEndTime
                + " at " + mTimelineStart + ".." + mTimelineEnd + (mEnabled ? "" : ", off") + '}';
    }
}
