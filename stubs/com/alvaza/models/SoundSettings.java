// Part of the video engine stand-in (com.alvaza): the sound settings that its media (MediaObject)
// and background audio (Music) both take: volume, voice change, noise suppression and equalizer.
package com.alvaza.models;

import android.os.Parcel;

public class SoundSettings {
    private int mMixFactor = 100;
    private int mMusicFilterType;
    private float mPitch = 1f;
    private int mMusicNsLevel;
    private float[] mEqualizer;

    /** Volume, 0..100. */
    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }

    /** The voice change applied to the sound (0 none) and its pitch factor (1 unchanged). */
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

    /** Noise suppression of the sound, 0 (off) and up. */
    public int getMusicNsLevel() {
        return mMusicNsLevel;
    }

    public void setMusicNsLevel(int level) {
        mMusicNsLevel = level;
    }

    /** Gains of the sound's ten equalizer bands (31 Hz to 16 kHz), in dB; null when flat. */
    public float[] getEqualizer() {
        return mEqualizer == null ? null : mEqualizer.clone();
    }

    public void setEqualizer(float[] gains) {
        mEqualizer = gains == null ? null : gains.clone();
    }

    protected void readSoundSettings(Parcel in) {
        mMixFactor = in.readInt();
        mMusicFilterType = in.readInt();
        mPitch = in.readFloat();
        mMusicNsLevel = in.readInt();
        mEqualizer = in.createFloatArray();
    }

    protected void writeSoundSettings(Parcel dest) {
        dest.writeInt(mMixFactor);
        dest.writeInt(mMusicFilterType);
        dest.writeFloat(mPitch);
        dest.writeInt(mMusicNsLevel);
        dest.writeFloatArray(mEqualizer);
    }
}
