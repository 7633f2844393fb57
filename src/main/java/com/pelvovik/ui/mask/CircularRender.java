/*
 * Draws an oval whose bounds are the shape's box centred on the origin; it is a true circle only
 * when the pixel width and height match.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The round mask: an ellipse the size of the shape.
 */
public class CircularRender extends MaskRender {

    public CircularRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        canvas.drawOval(-width / 2, -height / 2, width / 2, height / 2, mPaint);
    }
}
