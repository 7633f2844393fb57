// Stand-in for the video engine's (com.alvaza) background audio: a file, the part of it that
// plays and where it plays on the timeline, in seconds, its volume and its sound settings (voice
// change, noise suppression, equalizer, voice weakening), as the media's.
package com.alvaza;

public class Music {
    private final String mPath;
    private float mStart;
    private float mEnd;
    private float mTimelineStart;
    private float mTimelineEnd;
    private int mMixFactor = 100;
    private boolean mEnableRepeat;
    private int mMusicFilterType;
    private float mPitch = 1f;
    private int mMusicNsLevel;
    private float[] mEqualizer;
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

    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }

    /** The voice change (0 none) and its pitch factor (1 unchanged). */
    public void setMusicFilterType(int type, float pitch) {
        mMusicFilterType = type;
        mPitch = pitch;
    }

    public int getMusicFilterType() {
        return mMusicFilterType;
    }

    public float getPitch() {
        return mPitch;
    }

    /** Noise suppression, 0 (off) and up. */
    public int getMusicNsLevel() {
        return mMusicNsLevel;
    }

    public void setMusicNsLevel(int level) {
        mMusicNsLevel = level;
    }

    /** Gains of the ten equalizer bands (31 Hz to 16 kHz), in dB; null when flat. */
    public float[] getEqualizer() {
        return mEqualizer == null ? null : mEqualizer.clone();
    }

    public void setEqualizer(float[] gains) {
        mEqualizer = gains == null ? null : gains.clone();
    }

    /** How much the voice in the audio is weakened, 0 (kept) to 100. */
    public int getDilute() {
        return mDilute;
    }

    public void setDilute(int dilute) {
        mDilute = dilute;
    }
}
