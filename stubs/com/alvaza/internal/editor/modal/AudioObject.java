// Stand-in for the video engine's (com.alvaza) sound on the mixer: a source's audio on a track,
// with its volume (0..100) and a volume curve over time.
package com.alvaza.internal.editor.modal;

public class AudioObject extends TimelineMediaObject {
    private int mTrackType;
    private int mVolume = 100;
    private float[] mVolumeCurve;

    public AudioObject(String sourcePath) {
        super(sourcePath);
    }

    public void setTrackType(int trackType) {
        mTrackType = trackType;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    /** Pairs of (time in milliseconds, volume 0..100); null keeps the volume flat. */
    public void setVolumeCurve(float[] volumeCurve) {
        mVolumeCurve = volumeCurve == null ? null : volumeCurve.clone();
    }

    @Override
    public String toString() {
        return super.toString() + "{track=" + mTrackType + ", volume=" + mVolume
                + (mVolumeCurve != null ? ", curve=" + mVolumeCurve.length / 2 + " points" : "") + '}';
    }
}
