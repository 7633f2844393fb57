// Stand-in for the video engine's (com.alvaza) frame span of a text block in an animated template
// (AE), in composition frames.
package com.alvaza.models;

public class AETextFocusTimeLine {
    private float mStartFrame;
    private float mEndFrame;

    public AETextFocusTimeLine(float startFrame, float endFrame) {
        mStartFrame = startFrame;
        mEndFrame = endFrame;
    }

    public float getStartFrame() {
        return mStartFrame;
    }

    public void setStartFrame(float startFrame) {
        mStartFrame = startFrame;
    }

    public float getEndFrame() {
        return mEndFrame;
    }

    public void setEndFrame(float endFrame) {
        mEndFrame = endFrame;
    }
}
