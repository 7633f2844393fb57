/*
 * Draws up to two dashed centre lines across the whole view, each switched on and off separately.
 * It repaints only when a switch actually changes, so callers may set the flags on every drag
 * step.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The guide lines over the preview: a dashed horizontal and/or vertical line through the centre,
 * shown while a dragged item snaps to the middle.
 */
public class DragBorderLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawHor;
    private boolean mDrawVer;

    public DragBorderLineView(Context context) {
        this(context, null);
    }

    public DragBorderLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFCC00);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(1));
        // Dashes are 6 dp long with 4 dp gaps.
        mPaint.setPathEffect(new DashPathEffect(new float[]{CoreUtils.dpToPixel(6), CoreUtils.dpToPixel(4)}, 0));
    }

    /** The line through the horizontal centre (a vertical line: the item is centred left-right). */
    public void drawHorLine(boolean draw) {
        if (mDrawHor != draw) {
            mDrawHor = draw;
            invalidate();
        }
    }

    /** The line through the vertical centre (a horizontal line: the item is centred top-bottom). */
    public void drawVerLine(boolean draw) {
        if (mDrawVer != draw) {
            mDrawVer = draw;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawHor) {
            // Runs at half the width, from top to bottom.
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), mPaint);
        }
        if (mDrawVer) {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, mPaint);
        }
    }
}
