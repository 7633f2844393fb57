// Stand-in for the video engine's (com.alvaza) background audio: a file, the part of it that
// plays and where it plays on the timeline, in seconds, and its volume.
package com.alvaza;

public class Music {
    private final String mPath;
    private float mStart;
    private float mEnd;
    private float mTimelineStart;
    private float mTimelineEnd;
    private int mMixFactor = 100;
    private boolean mEnableRepeat;

    public Music(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setTimeRange(float start, float end) {
        mStart = start;
        mEnd = end;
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

    public float getDuration() {
        return mEnd - mStart;
    }

    /** Whether the music loops to fill its timeline range. */
    public void setEnableRepeat(boolean enableRepeat) {
        mEnableRepeat = enableRepeat;
    }

    public boolean isEnableRepeat() {
        return mEnableRepeat;
    }

    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }
}
