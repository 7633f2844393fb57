// Stand-in for ML Kit's SegmentationMask (com.google.mlkit:segmentation-selfie, not served here):
// one float per pixel, row by row, the confidence that the pixel shows the foreground.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer mBuffer;
    private final int mWidth;
    private final int mHeight;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        mBuffer = buffer;
        mWidth = width;
        mHeight = height;
    }

    public ByteBuffer getBuffer() {
        return mBuffer;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
