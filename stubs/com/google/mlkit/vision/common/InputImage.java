// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served here): a picture
// handed to a detector, with its rotation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap mBitmap;
    private final int mRotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        mBitmap = bitmap;
        mRotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Any rotation passes here; ML Kit rejects all but 0, 90, 180 and 270.
        return new InputImage(bitmap, rotationDegrees);
    }

    /** Width as the detector sees it, after the rotation. */
    public int getWidth() {
        return mRotationDegrees % 180 == 0 ? mBitmap.getWidth() : mBitmap.getHeight();
    }

    public int getHeight() {
        return mRotationDegrees % 180 == 0 ? mBitmap.getHeight() : mBitmap.getWidth();
    }
}
