// Stand-in for the video engine's (com.alvaza) output settings: frame size from the shorter side
// and the aspect ratio, background colour, bit rate, frame rate and sound channels.
package com.alvaza.models;

public class VideoConfig {
    private int mMinSide = 720;
    private float mAspectRatio = 9f / 16f;
    private int mBackgroundColor;
    private int mBitRate = 4_000_000;
    private int mFrameRate = 30;
    private int mAudioNumChannels = 2;

    public VideoConfig setAspectRatio(int minSide, float aspectRatio) {
        mMinSide = minSide;
        mAspectRatio = aspectRatio > 0 ? aspectRatio : 1f;
        return this;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    /** Even width of the frame: the shorter side is minSide, the other follows the ratio. */
    public int getVideoWidth() {
        return even(mAspectRatio >= 1f ? mMinSide * mAspectRatio : mMinSide);
    }

    public int getVideoHeight() {
        return even(mAspectRatio >= 1f ? mMinSide : mMinSide / mAspectRatio);
    }

    private static int even(float value) {
        return Math.round(value / 2f) * 2;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public VideoConfig setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public VideoConfig setVideoEncodingBitRate(int bitRate) {
        mBitRate = bitRate;
        return this;
    }

    public int getVideoFrameRate() {
        return mFrameRate;
    }

    public VideoConfig setVideoFrameRate(int frameRate) {
        mFrameRate = frameRate;
        return this;
    }

    /** Sound channels: 1 mono, 2 stereo. */
    public int getAudioNumChannels() {
        return mAudioNumChannels;
    }

    public VideoConfig setAudioNumChannels(int channels) {
        mAudioNumChannels = channels;
        return this;
    }
}
