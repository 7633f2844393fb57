// Stand-in for the video engine's (com.alvaza) background audio: a file, the part of it that
// plays and where it plays on the timeline, in seconds, its sound settings (as the media's) and its
// voice weakening.
package com.alvaza;

import com.alvaza.models.SoundSettings;

public class Music extends SoundSettings {
    private final String mPath;
    private float mStart;
    private float mEnd;
    private float mTimelineStart;
    private float mTimelineEnd;
    private boolean mEnableRepeat;
    private int mDilute;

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

    /** How much the voice in the audio is weakened, 0 (kept) to 100. */
    public int getDilute() {
        return mDilute;
    }

    public void setDilute(int dilute) {
        mDilute = dilute;
    }
}
