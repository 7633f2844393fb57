/*
 * Draws a rounded track over the whole view, then a rounded filled part from the left whose width
 * is the progress out of 100.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress line: a track with the done part drawn over it, from 0 to getMaxProgress().
 */
public class LineProView extends View {

    private static final float MAX_PROGRESS = 100f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxProgress() {
        return MAX_PROGRESS;
    }

    public void setProgress(float progress) {
        // Clamped to 0..100, so the filled part never runs past either end. For example, 150 draws
        // full and -5 draws nothing.
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mPaint);
        mPaint.setColor(0xFFFFCC00);
        // The width is proportional: progress 25 on a 400-pixel view fills 100 pixels. Both shapes
        // use half the height as the corner radius, so the ends are round.
        canvas.drawRoundRect(0, 0, getWidth() * mProgress / MAX_PROGRESS, getHeight(), radius, radius, mPaint);
    }
}
