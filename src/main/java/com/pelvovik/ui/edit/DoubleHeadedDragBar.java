/*
 * Holds two spans over a length of mMaxValue: mLeftProgress counted from the start and
 * mRightProgress counted back from the end. clamp keeps each span between mMinValue and the room
 * the other span leaves. A touch picks the nearer shown handle, moveTo turns the finger's x into a
 * value and reports it to every listener, and onDraw places each handle with valueToX. Set the
 * maximum before the spans, since the setters clamp against the current maximum, which starts at
 * 1.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A bar over a length (the item's duration, in seconds) with two handles: the left one measures
 * a span from the start (the in-animation), the right one a span back from the end (the
 * out-animation). Either handle can be left out; the two spans never overlap.
 */
public class DoubleHeadedDragBar extends View {

    /** Hears a drag of either handle. */
    public interface OnDoubleDragListener {
        void onDown();

        void onLeft(float progress);

        void onRight(float progress);

        void onUp();
    }

    private final List<OnDoubleDragListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight = CoreUtils.dpToPixel(3);
    private Bitmap mLeftBitmap;
    private Bitmap mRightBitmap;
    private float mMinValue = 0;
    private float mMaxValue = 1;
    private float mLeftProgress;
    private float mRightProgress;
    private boolean mDrawLeft = true;
    private boolean mDrawRight = true;
    /**
     * The handle being dragged: 0 none, 1 left, 2 right.
     */
    private int mDragging;

    public DoubleHeadedDragBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(CoreUtils.dpToPixel(11));
    }

    public void addDoubleListener(OnDoubleDragListener listener) {
        mListeners.add(listener);
    }

    /** The handle images, drawn size x size dp. */
    public void setPoint(Bitmap left, Bitmap right, int size) {
        int px = CoreUtils.dpToPixel(size);
        // Each image is scaled to a square of size dp. The left image's height sets the measured
        // height, hence requestLayout.
        mLeftBitmap = left == null ? null : Bitmap.createScaledBitmap(left, px, px, true);
        mRightBitmap = right == null ? null : Bitmap.createScaledBitmap(right, px, px, true);
        requestLayout();
    }

    public void setMinValue(float minValue) {
        mMinValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        // The maximum is never below the minimum. Both spans are then shrunk to fit, the right one
        // into what the left leaves: a maximum of 3 with left 2 and right 2 gives left 2, right 1.
        mMaxValue = Math.max(maxValue, mMinValue);
        mLeftProgress = Math.min(mLeftProgress, mMaxValue);
        mRightProgress = Math.min(mRightProgress, mMaxValue - (mDrawLeft ? mLeftProgress : 0));
        invalidate();
    }

    public void setIsDrawLeft(boolean drawLeft) {
        mDrawLeft = drawLeft;
        invalidate();
    }

    public void setIsDrawRight(boolean drawRight) {
        mDrawRight = drawRight;
        invalidate();
    }

    /** Shows the left handle at the given span from the start. */
    public void setLeftProgress(float progress) {
        // Setting a span also shows its handle.
        mDrawLeft = true;
        mLeftProgress = clamp(progress, mDrawRight ? mRightProgress : 0);
        invalidate();
    }

    /** Shows the right handle at the given span back from the end. */
    public void setRightProgress(float progress) {
        mDrawRight = true;
        mRightProgress = clamp(progress, mDrawLeft ? mLeftProgress : 0);
        invalidate();
    }

    public float getLeftProgress() {
        return mLeftProgress;
    }

    public float getRightProgress() {
        return mRightProgress;
    }

    /**
     * Caps a span at mMaxValue minus the other span, then raises it to at least mMinValue. With a
     * maximum of 5 and the other span at 2, asking for 4 gives 3.
     */
    private float clamp(float progress, float other) {
        return Math.max(mMinValue, Math.min(progress, mMaxValue - other));
    }

    private int getHandleWidth() {
        // The wider of the two handle images, or 16 dp without images. Half of it is inset at each
        // end, so a handle at either extreme stays inside the view.
        int width = mLeftBitmap != null ? mLeftBitmap.getWidth() : CoreUtils.dpToPixel(16);
        return mRightBitmap != null ? Math.max(width, mRightBitmap.getWidth()) : width;
    }

    private float getStartX() {
        return getPaddingLeft() + getHandleWidth() / 2f;
    }

    private float getLineWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - getHandleWidth();
    }

    private float valueToX(float value) {
        // A maximum of 0 or less puts every value at the start of the line instead of dividing by
        // zero.
        return getStartX() + (mMaxValue > 0 ? value / mMaxValue : 0) * getLineWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int handle = mLeftBitmap != null ? mLeftBitmap.getHeight() : CoreUtils.dpToPixel(16);
        // Room for the handle (the left image's height, or 16 dp) plus a label row 1.6 times the
        // text size above it; the width is whatever the parent offers.
        int height = handle + (int) (mPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float leftX = valueToX(mLeftProgress);
                float rightX = valueToX(mMaxValue - mRightProgress);
                float leftDistance = mDrawLeft ? Math.abs(x - leftX) : Float.MAX_VALUE;
                float rightDistance = mDrawRight ? Math.abs(x - rightX) : Float.MAX_VALUE;
                // A hidden handle counts as infinitely far away, and a tie goes to the left
                // handle. If neither handle is shown, 0 stays and the gesture is declined, so no
                // later events of it arrive.
                mDragging = leftDistance == Float.MAX_VALUE && rightDistance == Float.MAX_VALUE ? 0 : (leftDistance <= rightDistance ? 1 : 2);
                if (mDragging == 0) {
                    return false;
                }
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnDoubleDragListener listener : mListeners) {
                    listener.onDown();
                }
                // The handle jumps to the finger on the first touch, not only on the first move.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onUp is sent only for a gesture that started a drag.
                if (mDragging != 0) {
                    mDragging = 0;
                    for (OnDoubleDragListener listener : mListeners) {
                        listener.onUp();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        // The inverse of valueToX. The line width is floored at 1 px so a very narrow view cannot
        // divide by zero. On a 200 px line with a maximum of 4, a finger 150 px past the start
        // gives 3.
        float value = (x - getStartX()) / Math.max(1f, getLineWidth()) * mMaxValue;
        if (mDragging == 1) {
            mLeftProgress = clamp(value, mDrawRight ? mRightProgress : 0);
            for (OnDoubleDragListener listener : mListeners) {
                listener.onLeft(mLeftProgress);
            }
        } else if (mDragging == 2) {
            // The right handle sits at the maximum minus its span, so the span is the maximum
            // minus the finger's value: 4 − 3 gives 1 in the example above.
            mRightProgress = clamp(mMaxValue - value, mDrawLeft ? mLeftProgress : 0);
            for (OnDoubleDragListener listener : mListeners) {
                listener.onRight(mRightProgress);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mPaint.getTextSize() * 1.6f;
        // The bar runs through the middle of the space below the label row.
        float lineY = getPaddingTop() + textHeight + (getHeight() - getPaddingTop() - getPaddingBottom() - textHeight) / 2f;
        float start = getStartX();
        float end = start + getLineWidth();
        mPaint.setColor(0x4DFFFFFF);
        canvas.drawRect(start, lineY - mLineHeight / 2f, end, lineY + mLineHeight / 2f, mPaint);
        mPaint.setColor(0xFFFFCC00);
        if (mDrawLeft) {
            float x = valueToX(mLeftProgress);
            // The left span is filled from the line start to its handle; the right span is filled
            // from its handle to the line end.
            canvas.drawRect(start, lineY - mLineHeight / 2f, x, lineY + mLineHeight / 2f, mPaint);
            drawHandle(canvas, mLeftBitmap, x, lineY, mLeftProgress);
        }
        if (mDrawRight) {
            float x = valueToX(mMaxValue - mRightProgress);
            // Set here because drawHandle leaves the paint white after drawing the label.
            mPaint.setColor(0xFF27C4F5);
            canvas.drawRect(x, lineY - mLineHeight / 2f, end, lineY + mLineHeight / 2f, mPaint);
            drawHandle(canvas, mRightBitmap, x, lineY, mRightProgress);
        }
    }

    private void drawHandle(Canvas canvas, Bitmap bitmap, float x, float y, float value) {
        if (bitmap != null) {
            // Without an image, an 8 dp circle in the span's colour marks the handle.
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, mPaint);
        } else {
            canvas.drawCircle(x, y, CoreUtils.dpToPixel(8), mPaint);
        }
        mPaint.setColor(Color.WHITE);
        // The label shows the span with one decimal and an "s", centred over the handle in the top
        // row.
        canvas.drawText(String.format(Locale.CHINA, "%.1fs", value), x, getPaddingTop() + mPaint.getTextSize(), mPaint);
    }
}
