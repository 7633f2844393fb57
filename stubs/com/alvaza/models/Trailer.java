// Stand-in for the video engine's (com.alvaza) trailer: a media file played after the video, its
// length and fade-in, in seconds.
package com.alvaza.models;

public class Trailer {
    private final String mPath;
    private final float mDuration;
    private final float mFadeDuration;

    public Trailer(String path, float duration, float fadeDuration) {
        mPath = path;
        mDuration = duration;
        mFadeDuration = fadeDuration;
    }

    @Override
    public String toString() {
        return "Trailer{" + mPath + ", " + mDuration + "s, fade " + mFadeDuration + "s}";
    }
}
