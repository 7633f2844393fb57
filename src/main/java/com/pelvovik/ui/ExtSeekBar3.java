/*
 * Seek bar whose zero point sits at a fraction of its length; it draws a dot there under the track
 * and a signed percentage above the thumb. Like ExtSeekBar2, its constructor adds a text strip to
 * the top padding. getPercent maps each side of the zero point to its own 0..100 scale.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alvaza.base.lib.utils.CoreUtils;

import java.util.Locale;

/**
 * A SeekBar over a range that goes below zero: the zero point lies at leftValue of the bar
 * (0.1 puts it at a tenth), the part left of it counts -100 %..0 and the part right of it
 * 0..100 %. It marks the zero point and shows the current percentage above the thumb.
 */
public class ExtSeekBar3 extends AppCompatSeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPromptHeight = CoreUtils.dpToPixel(18);
    private float mLeftValue = 0;

    public ExtSeekBar3(Context context) {
        this(context, null);
    }

    public ExtSeekBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(CoreUtils.dpToPixel(11));
        mPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + mPromptHeight, getPaddingRight(), getPaddingBottom());
    }

    /** Where zero lies, as a fraction of the bar. */
    public void setLeftValue(float leftValue) {
        mLeftValue = leftValue;
        invalidate();
    }

    private int getPercent() {
        float zero = getMax() * mLeftValue;
        int progress = getProgress();
        if (progress > zero) {
            // Right of zero, the remaining range maps to 0..100. With max 100 and leftValue 0.1,
            // zero is 10, so progress 55 gives (45 / 90) * 100 = 50.
            return (int) ((progress - zero) / (getMax() - zero) * 100);
        }
        // Left of zero, progress 5 gives (5 - 10) / 10 * 100 = -50. At exactly zero, and whenever
        // the zero point is 0, the result is 0. The cast truncates toward zero.
        return zero > 0 ? (int) ((progress - zero) / zero * 100) : 0;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float zeroX = getPaddingLeft() + available * mLeftValue;
        mPaint.setColor(Color.WHITE);
        // Drawn before super.onDraw, so the track and thumb cover the dot.
        canvas.drawCircle(zeroX, centerY, CoreUtils.dpToPixel(3), mPaint);
        super.onDraw(canvas);
        float x = getPaddingLeft() + (getMax() > 0 ? available * getProgress() * 1f / getMax() : 0);
        // The text keeps the white set for the dot. Its baseline sits 5 dp above the bottom of the
        // top strip, over the thumb's position.
        canvas.drawText(String.format(Locale.CHINA, "%d%%", getPercent()), x, mPromptHeight - CoreUtils.dpToPixel(5), mPaint);
    }
}
