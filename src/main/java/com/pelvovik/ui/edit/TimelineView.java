/*
 * Draws the time ruler by walking tick positions one thumbnail width apart, from a start offset
 * the thumbnail scroll view gives for this view, with a time label at even ticks and a small dot
 * at odd ones. It keeps no state between draws beyond the paint, so every redraw works out all
 * ticks again from the current width.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.utils.EditValueUtils;

import java.util.Locale;

/**
 * The time ruler over the thumbnails: a tick at every thumbnail width (ITEM_TIME seconds) from
 * time 0, labelled every second tick, at the timeline's current zoom.
 */
public class TimelineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x99FFFFFF);
        mPaint.setTextSize(CoreUtils.dpToPixel(9));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = ThumbHorizontalScrollView.getStartOffset(this);
        float step = EditValueUtils.THUMB_WIDTH;
        float itemTime = EditValueUtils.ITEM_TIME;
        float dot = CoreUtils.dpToPixel(1.5f);
        float centerY = getHeight() / 2f;
        // Truncation plus the inclusive loop bound keep every tick that starts inside the width;
        // e.g. width 1000, start 100 and step 80 give count 11 and a last tick at x 980.
        int count = (int) ((getWidth() - start) / step);
        for (int i = 0; i <= count; i++) {
            float x = start + i * step;
            if (i % 2 == 0) {
                float seconds = i * itemTime;
                // Whole seconds use mm:ss; a fractional time only arises when ITEM_TIME is under
                // one, e.g. 0.25 at i 2 gives 0.5 and the label "0.5s".
                String text = itemTime >= 1 || seconds == (int) seconds
                        ? String.format(Locale.CHINA, "%02d:%02d", (int) seconds / 60, (int) seconds % 60)
                        : String.format(Locale.CHINA, "%.1fs", seconds);
                // Ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline until the glyphs sit centred on centerY.
                canvas.drawText(text, x, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            } else {
                canvas.drawCircle(x, centerY, dot, mPaint);
            }
        }
    }
}
