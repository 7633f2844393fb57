/*
 * Draws a vertical play line through the middle of the view and, while the editor is in mode 0
 * with the overlay rows hidden, an add button near the right edge. The three setters store their
 * state and call invalidate, so the next onDraw shows it. onDraw also records the button's bounds,
 * and onTouchEvent tests touches against those bounds. The button therefore takes no touches until
 * it has been drawn once, and none once a draw has hidden it.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The play line laid over the timeline: a line through the middle marking the play position,
 * and, on the main track (mode 0, no overlay rows shown), an add button at the right edge
 * whose tap adds media. The line turns red while the overlay rows are full.
 */
public class CenterlineView extends View {

    /** Hears the add button. */
    public interface OnAddListener {
        void onAdd();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the add button, set in onDraw and emptied when the button is hidden; onTouchEvent
     * hit-tests against them.
     */
    private final RectF mAddRect = new RectF();
    private final int mAddSize = CoreUtils.dpToPixel(36);
    private OnAddListener mListener;
    private boolean mDataGroup;
    private int mMode;
    private boolean mMaxLevel;

    public CenterlineView(Context context) {
        this(context, null);
    }

    public CenterlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
    }

    public void setListener(OnAddListener listener) {
        mListener = listener;
    }

    /** Whether the overlay rows are shown (the add button is hidden then). */
    public void setMode(boolean dataGroup) {
        mDataGroup = dataGroup;
        invalidate();
    }

    /** The editor's mode: 0 the main track, other values an edit of one kind of item. */
    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** Whether the overlay rows are full. */
    public void setLevel(boolean isMax) {
        mMaxLevel = isMax;
        invalidate();
    }

    /**
     * Both conditions are needed: in mode 0 with the overlay rows shown, the button is still
     * hidden.
     */
    private boolean showAdd() {
        return !mDataGroup && mMode == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false outside the button lets the touch reach the views below. Returning true
        // for the ACTION_DOWN inside it is what brings the later ACTION_UP to this view.
        if (!showAdd() || !mAddRect.contains(event.getX(), event.getY())) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onAdd();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaxLevel ? 0xFFE53935 : Color.WHITE);
        canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        if (showAdd()) {
            float padding = CoreUtils.dpToPixel(8);
            // The button is centred vertically and inset by padding from the right edge. For
            // example, with mAddSize 108 and padding 24 on a 1080×200 view, the rect spans
            // 948..1056 across and 46..154 down.
            mAddRect.set(getWidth() - mAddSize - padding, (getHeight() - mAddSize) / 2f, getWidth() - padding, (getHeight() + mAddSize) / 2f);
            mPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(mAddRect, padding / 2, padding / 2, mPaint);
            mPaint.setColor(Color.BLACK);
            // Each arm is a quarter of the button, so the plus spans half of it: a 108 px button
            // gives 27 px arms and a 54 px cross.
            float arm = mAddSize / 4f;
            canvas.drawLine(mAddRect.centerX() - arm, mAddRect.centerY(), mAddRect.centerX() + arm, mAddRect.centerY(), mPaint);
            canvas.drawLine(mAddRect.centerX(), mAddRect.centerY() - arm, mAddRect.centerX(), mAddRect.centerY() + arm, mPaint);
        } else {
            // Emptied so that a hidden button catches no taps in onTouchEvent.
            mAddRect.setEmpty();
        }
    }
}
