// Stand-in for the video engine's (com.alvaza) picture on the renderer: a source shown turned by
// its rotation, cut to its clip rectangle, at its depth.
package com.alvaza.internal.editor.modal;

import android.graphics.Rect;

public class ImageObject extends TimelineMediaObject {
    private int mRotation;
    private int mZOrder;
    private Rect mClipRect;
    private Rect mSourceClipRect;

    public ImageObject(String sourcePath) {
        super(sourcePath);
    }

    /** Rotation in degrees, 0..359. */
    public int getRotation() {
        return mRotation;
    }

    public void setRotation(int rotation) {
        mRotation = ((rotation % 360) + 360) % 360;
    }

    public void setZOrder(int zOrder) {
        mZOrder = zOrder;
    }

    /** The part of the source shown, and that part in the source's own orientation, in pixels. */
    public void setClipRect(Rect clipRect, Rect sourceClipRect) {
        mClipRect = clipRect == null ? null : new Rect(clipRect);
        mSourceClipRect = sourceClipRect == null ? null : new Rect(sourceClipRect);
    }

    /** The part of the source shown, in pixels (a copy); null shows all of it. */
    public Rect getClipRect() {
        return mClipRect == null ? null : new Rect(mClipRect);
    }

    @Override
    public String toString() {
        return super.toString() + "{rotation=" + mRotation + ", z=" + mZOrder + ", clip=" + mClipRect
                + ", sourceClip=" + mSourceClipRect + '}';
    }
}
