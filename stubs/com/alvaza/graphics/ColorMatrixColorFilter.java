// Stand-in for the video engine's (com.alvaza) colour matrix filter, on the platform's.
package com.alvaza.graphics;

import android.graphics.ColorMatrix;

public class ColorMatrixColorFilter {
    private ColorMatrix mMatrix;

    public ColorMatrixColorFilter(ColorMatrix matrix) {
        mMatrix = new ColorMatrix(matrix);
    }

    public void setColorMatrix(ColorMatrix matrix) {
        mMatrix = new ColorMatrix(matrix);
    }

    android.graphics.ColorMatrixColorFilter toAndroid() {
        return new android.graphics.ColorMatrixColorFilter(mMatrix);
    }
}
