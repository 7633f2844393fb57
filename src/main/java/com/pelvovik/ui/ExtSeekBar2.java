/*
 * Draws a rounded value bubble above the thumb of a seek bar, and makes room for it by adding the
 * bubble height to the top padding. setProportion and setMinValue change only the text shown, not
 * the progress range. setHidePrompt removes the bubble and gives the padding back. onDraw places
 * the bubble at the thumb's position along the track and clamps it so it stays inside the view.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alvaza.base.lib.utils.CoreUtils;

import java.util.Locale;

/**
 * A SeekBar that shows its value in a bubble above the thumb. The value shown is
 * (progress + minValue) / proportion, so a bar over seconds can show "1.5" while it counts in
 * steps; without a proportion the progress itself is shown.
 */
public class ExtSeekBar2 extends AppCompatSeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBubble = new RectF();
    /**
     * Height of the strip above the track kept for the bubble, in pixels.
     */
    private final int mPromptHeight = CoreUtils.dpToPixel(22);
    private boolean mShowPrompt = true;
    private float mProportion = 0;
    private float mMinValue = 0;

    public ExtSeekBar2(Context context) {
        this(context, null);
    }

    public ExtSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(CoreUtils.dpToPixel(11));
        mPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + mPromptHeight, getPaddingRight(), getPaddingBottom());
    }

    /** Hides the value bubble; the bar then uses only its own height. */
    public void setHidePrompt() {
        // Guarded so the padding is taken back only once. Nothing in this class shows the bubble
        // again afterwards.
        if (mShowPrompt) {
            mShowPrompt = false;
            setPadding(getPaddingLeft(), getPaddingTop() - mPromptHeight, getPaddingRight(), getPaddingBottom());
            requestLayout();
        }
    }

    /** Progress steps per shown unit, e.g. max / 10 for a bar over 10 seconds. */
    public void setProportion(float proportion) {
        mProportion = proportion;
        invalidate();
    }

    /** Progress added before dividing by the proportion: the value at progress 0. */
    public void setMinValue(float minValue) {
        mMinValue = minValue;
        invalidate();
    }

    private String getPromptText() {
        // Example: progress 25, min value 5 and proportion 20 give (25 + 5) / 20 = 1.5, printed as
        // "1.5". The fixed locale keeps the format the same on every device.
        if (mProportion > 0) {
            return String.format(Locale.CHINA, "%.1f", (getProgress() + mMinValue) / mProportion);
        }
        return String.valueOf(getProgress());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowPrompt) {
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Thumb position is the progress's share of max times the track width. A max of 0 puts it
        // at the left padding.
        float x = getPaddingLeft() + (getMax() > 0 ? available * getProgress() * 1f / getMax() : 0);
        String text = getPromptText();
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
        // The half width is the larger of the text width and the bubble height, plus 4 dp, so
        // short values still get a round bubble. The centre is then clamped so the bubble never
        // leaves the view.
        float half = Math.max(mTextBounds.width(), mPromptHeight) / 2f + CoreUtils.dpToPixel(4);
        x = Math.max(half, Math.min(getWidth() - half, x));
        mBubble.set(x - half, 0, x + half, mPromptHeight - CoreUtils.dpToPixel(4));
        mPaint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
        canvas.drawRoundRect(mBubble, mBubble.height() / 2, mBubble.height() / 2, mPaint);
        mPaint.setColor(Color.BLACK);
        // Subtracting the text bounds' exact centre Y centres the glyphs vertically in the bubble.
        canvas.drawText(text, x, mBubble.centerY() - mTextBounds.exactCenterY(), mPaint);
    }
}
