/*
 * Draws a rounded rectangle centred on the origin; e.g. a 200 by 100 pixel box with corner radius
 * 0.5 gets 0.5 × 100 / 2 = 25 pixels.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The rectangle mask; its corner radius is a fraction of half the shorter side.
 */
public class RectangleRender extends MaskRender {

    public RectangleRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        float radius = mCornerRadius * Math.min(width, height) / 2;
        canvas.drawRoundRect(-width / 2, -height / 2, width / 2, height / 2, radius, radius, mPaint);
    }
}
