/*
 * Ignores the shape's width: both lines run the media's diagonal in each direction, so they cross
 * the whole media at any centre and angle, half the pixel height above and below the centre.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The band mask: two parallel lines across the whole media, the shape's height apart; the media
 * between them is shown.
 */
public class MirrorRender extends MaskRender {

    public MirrorRender(Context context) {
        super(context);
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        float length = (float) Math.hypot(getMediaWidth(), getMediaHeight());
        canvas.drawLine(-length, -height / 2, length, -height / 2, mPaint);
        canvas.drawLine(-length, height / 2, length, height / 2, mPaint);
    }
}
