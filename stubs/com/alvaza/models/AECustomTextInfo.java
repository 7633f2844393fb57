// Stand-in for the video engine's (com.alvaza) custom text block of an animated template (AE): the
// time, in seconds, by which the block must end.
package com.alvaza.models;

public class AECustomTextInfo {
    private final float mEndTime;

    public AECustomTextInfo(float endTime) {
        mEndTime = endTime;
    }

    public float getEndTime() {
        return mEndTime;
    }
}
