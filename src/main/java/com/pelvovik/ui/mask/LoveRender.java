/*
 * Draws a heart as two mirrored cubic curves from the bottom tip at (0, h) up to the notch at (0,
 * -h/2); control points at 1.1 times the half sizes swell the lobes slightly past the box.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The heart mask, filling the shape's box.
 */
public class LoveRender extends MaskRender {

    private final Path mPath = new Path();

    public LoveRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        float w = width / 2;
        float h = height / 2;
        mPath.reset();
        mPath.moveTo(0, h);
        mPath.cubicTo(-w * 1.1f, h * 0.1f, -w * 1.1f, -h * 1.1f, 0, -h * 0.5f);
        mPath.cubicTo(w * 1.1f, -h * 1.1f, w * 1.1f, h * 0.1f, 0, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
