/*
 * Turns the inherited rectangle-and-angle frame into an overlay editor. Each change passes through
 * onFrameChanged, which keeps the frame's centre on the preview and reports a copy of the
 * rectangle, and taps are routed by the corner button they hit. Plain taps are split into single
 * taps and quick second taps inside the frame. The setters choose which buttons show and which
 * gestures apply.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The frame of the selected overlay (text, sticker, mosaic) on the preview. It is moved, scaled
 * and turned by touch and reports each change; its corner buttons delete (left top), edit
 * (right top), turn and scale (right bottom) and align (left bottom) the overlay.
 */
public class EditDragView extends DragFrameView {

    /** Hears the frame's changes and its buttons. */
    public interface OnDragListener {
        /** The frame moved, scaled or turned: its rectangle in preview pixels and its angle. */
        boolean onRectChange(RectF rect, float degree);

        /** The preview's height; the frame's centre stays on the preview. */
        float getHeight();

        /** The preview's width. */
        float getWidth();

        void onTouchDown();

        void onTouchUp();

        /** A tap inside (true) or outside the frame, in preview pixels. */
        void onClick(boolean inside, float x, float y);

        /** The align button: 0 left, 1 centre, 2 right, in turn. */
        void onAlign(int align);

        void onDelete();

        void onEdit();

        /** A second tap on the frame right after the first one. */
        void onClickOther(int count);
    }

    /**
     * Gap in ms under which a second tap inside the frame counts as a double tap.
     */
    private static final long DOUBLE_TAP_TIME = 300;

    private OnDragListener mListener;
    private boolean mShowArea = true;
    /**
     * Current alignment, starting at 1; each press of the align button advances it before
     * reporting.
     */
    private int mAlign = 1;
    /**
     * Time of the last tap inside the frame, or 0 after a tap outside, so an outside tap never
     * pairs with the next one.
     */
    private long mLastTapTime;

    public EditDragView(Context context) {
        this(context, null);
    }

    public EditDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Delete, edit and turn start on; the align corner is switched only through setCtrAlign.
        setButton(CORNER_LEFT_TOP, true);
        setButton(CORNER_RIGHT_TOP, true);
        setButton(CORNER_RIGHT_BOTTOM, true);
    }

    public void setListener(OnDragListener listener) {
        mListener = listener;
    }

    /** Shows the frame at rect (preview pixels), turned by angle degrees. */
    public void setData(RectF rect, int angle) {
        mRect.set(rect);
        mAngle = angle;
        invalidate();
    }

    public void setAngle(int angle) {
        mAngle = angle;
        invalidate();
    }

    /** The frame's rectangle, unturned, in preview pixels. */
    public RectF getShowRect() {
        // A copy, so callers cannot move the frame through it.
        return new RectF(mRect);
    }

    public void setCtrRotation(boolean show) {
        setButton(CORNER_RIGHT_BOTTOM, show);
    }

    public void setCtrDelete(boolean show) {
        setButton(CORNER_LEFT_TOP, show);
    }

    public void setCtrAlign(boolean show) {
        setButton(CORNER_LEFT_BOTTOM, show);
    }

    public void setCtrEdit(boolean show) {
        setButton(CORNER_RIGHT_TOP, show);
    }

    /** Whether two fingers scale and turn the frame. */
    public void setControl(boolean control) {
        mPinchEnabled = control;
    }

    /** Whether the frame can be turned. */
    public void setEnabledAngle(boolean enabled) {
        mAngleEnabled = enabled;
    }

    /** Whether the handle sets width and height apart (true) or keeps the frame's proportion. */
    public void setEnabledProportion(boolean enabled) {
        mFreeProportion = enabled;
    }

    /** Whether the frame's area is tinted. */
    public void setShowArea(boolean showArea) {
        mShowArea = showArea;
        invalidate();
    }

    @Override
    void onFrameChanged() {
        if (mListener != null) {
            // Clamping the centre into [0, width] by [0, height] and writing the shifted rectangle
            // back keeps the drawn and reported frames equal; e.g. centre y -40 gives dy = 40.
            float dx = Math.max(0, Math.min(mListener.getWidth(), mRect.centerX())) - mRect.centerX();
            float dy = Math.max(0, Math.min(mListener.getHeight(), mRect.centerY())) - mRect.centerY();
            mRect.offset(dx, dy);
            mListener.onRectChange(new RectF(mRect), mAngle);
        }
    }

    @Override
    void onTap(int button, boolean inside, float x, float y) {
        if (mListener == null) {
            return;
        }
        if (button == CORNER_LEFT_TOP) {
            mListener.onDelete();
        } else if (button == CORNER_RIGHT_TOP) {
            mListener.onEdit();
        } else if (button == CORNER_LEFT_BOTTOM) {
            // Cycles 1, 2, 0, 1 and so on; the first press reports 2.
            mAlign = (mAlign + 1) % 3;
            mListener.onAlign(mAlign);
        } else if (button < 0) {
            long now = System.currentTimeMillis();
            // Example: taps inside at 1000 ms and 1200 ms make the second one onClickOther(2); a
            // third at 1400 ms pairs again, because the time is refreshed after every inside tap.
            if (inside && now - mLastTapTime < DOUBLE_TAP_TIME) {
                mListener.onClickOther(2);
            } else {
                mListener.onClick(inside, x, y);
            }
            mLastTapTime = inside ? now : 0;
        }
    }

    @Override
    void onFrameDown() {
        if (mListener != null) {
            mListener.onTouchDown();
        }
    }

    @Override
    void onFrameUp() {
        if (mListener != null) {
            mListener.onTouchUp();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for an empty rectangle; the tint follows setShowArea.
        if (!mRect.isEmpty()) {
            drawFrame(canvas, mShowArea);
        }
    }
}
