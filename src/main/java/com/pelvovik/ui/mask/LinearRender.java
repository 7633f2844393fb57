/*
 * Ignores the shape's size and draws a line as long as the media's diagonal each way, so it spans
 * the media at any centre and angle.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The line mask: a line through the shape's centre, across the whole media, splitting it into a
 * shown and a hidden side; a short tick marks the shown side.
 */
public class LinearRender extends MaskRender {

    public LinearRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        float length = (float) Math.hypot(getMediaWidth(), getMediaHeight());
        canvas.drawLine(-length, 0, length, 0, mPaint);
        // The tick points toward negative local y and is eight stroke widths long, e.g. 12dp for
        // the 1.5dp stroke.
        canvas.drawLine(0, 0, 0, -mPaint.getStrokeWidth() * 8, mPaint);
    }
}
