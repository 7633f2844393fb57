// Stand-in for the video engine's (com.alvaza) media group: the pictures of an animated layer that
// play together over a range of the timeline, in milliseconds, named by the layer's id.
package com.alvaza.internal.editor.modal;

import java.util.ArrayList;
import java.util.List;

public class MGroup {
    private final List<ImageObject> mImages = new ArrayList<>();
    private String mTag;
    private int mStartMs;
    private int mEndMs;
    private boolean mLooping;
    private boolean mSegmented;
    private boolean mStatic;

    public void addImage(ImageObject image) {
        mImages.add(image);
    }

    /** How many pictures the group plays. */
    public int getFrameCount() {
        return mImages.size();
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setRange(int startMs, int endMs) {
        mStartMs = startMs;
        mEndMs = endMs;
    }

    public int getStartMs() {
        return mStartMs;
    }

    public int getEndMs() {
        return mEndMs;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }

    public void setStatic(boolean isStatic) {
        mStatic = isStatic;
    }

    @Override
    public String toString() {
        return "MGroup{" + mTag + ", " + mStartMs + ".." + mEndMs + ", frames=" + mImages.size()
                + (mLooping ? ", looping" : "") + (mSegmented ? ", segmented" : "") + (mStatic ? ", static" : "") + '}';
    }
}
