// Stand-in for the video engine's (com.alvaza) watermark removal on the player: a region of the
// frame, as fractions of it, hidden in one of the ways of Type over a time range, in seconds. The
// settings take effect on the player when editing ends with them kept.
package com.alvaza.models;

import android.graphics.RectF;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;

public class DewatermarkObject {
    /** How the region is hidden. */
    public enum Type {
        /** The region is filled from its surroundings. */
        watermark,
        /** The region is blurred. */
        blur,
        /** The region is pixelated. */
        mosaic
    }

    private VirtualVideo mVirtualVideo;
    private Type mType = Type.blur;
    private final RectF mShowRectF = new RectF();
    private float mTimelineStart;
    private float mTimelineEnd;
    private boolean mApplied;

    /** Binds the region to the player it hides part of. */
    public void setVirtualVideo(VirtualVideo virtualVideo, VirtualVideoView view) throws InvalidArgumentException {
        if (virtualVideo == null) {
            throw new InvalidArgumentException("no player to bind to");
        }
        mVirtualVideo = virtualVideo;
    }

    public void setMOType(Type type) throws InvalidArgumentException {
        if (type == null) {
            throw new InvalidArgumentException("no dewatermark type");
        }
        mType = type;
        mApplied = false;
    }

    /** Sets the kind and the region, as fractions of the frame; an empty region throws. */
    public void setMORectF(Type type, RectF rectF) throws InvalidArgumentException {
        if (rectF == null || rectF.isEmpty()) {
            throw new InvalidArgumentException("empty dewatermark region");
        }
        setMOType(type);
        mShowRectF.set(rectF);
    }

    /** Hides the region from start to end of the timeline, in seconds. */
    public void setTimelineRange(float start, float end) {
        mTimelineStart = start;
        mTimelineEnd = end;
        mApplied = false;
    }

    /** Ends editing; with apply the current settings take effect on the bound player. */
    public void quitEditCaptionMode(boolean apply) {
        mApplied = apply && mVirtualVideo != null;
    }

    @Override
    public String toString() {
        return "DewatermarkObject{" + mType + ", " + mShowRectF + ", " + mTimelineStart + ".." + mTimelineEnd
                + (mApplied ? ", applied" : "") + '}';
    }
}
