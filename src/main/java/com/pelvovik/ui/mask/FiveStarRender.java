/*
 * Builds a closed ten-vertex path, alternating outer and inner points, and strokes it; the path
 * object is reused and reset on each draw.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The five-pointed star mask, inscribed in the shape's box.
 */
public class FiveStarRender extends MaskRender {

    private final Path mPath = new Path();

    public FiveStarRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        mPath.reset();
        for (int i = 0; i < 10; i++) {
            // Vertices are 36 degrees apart starting at minus 90, so vertex 0 is the top point;
            // scaling x by width and y by height stretches the star with its box.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? 0.5f : 0.19f;
            float x = (float) (Math.cos(angle) * radius * width);
            float y = (float) (Math.sin(angle) * radius * height);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
