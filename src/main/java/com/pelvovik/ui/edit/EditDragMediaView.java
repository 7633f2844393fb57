/*
 * Runs in one of two modes chosen by mPoints. With fewer than four corners stored, touches go to
 * the inherited rectangle handling and this class only supplies its callbacks. With four corners,
 * its own onTouchEvent drags one corner or all of them. Every change ends in onFrameChanged, which
 * hands the listener either a copied corner list or a rectangle whose centre has been pulled back
 * onto the preview. Touches are shifted by the preview offset on the way in and drawing adds it
 * back, so stored positions stay in preview pixels; the two setData forms pick the mode.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of a clip (a scene's media or a picture-in-picture) on the preview. Shown as a
 * turned rectangle it is moved, scaled and turned by touch; shown as four free corners each
 * corner is dragged on its own. Size and angle can be locked. Positions are in the preview's
 * pixels; the view itself may be larger than the preview (setTranX).
 */
public class EditDragMediaView extends DragFrameView {

    /** Hears the frame's changes. */
    public interface OnDragListener {
        void onDown();

        void onDelete();

        /** A tap, in preview pixels. */
        void onClick(float x, float y);

        /** The rectangle moved, scaled or turned; false: the listener placed it itself. */
        boolean onRectChange(RectF rect, float angle);

        /** The preview's width. */
        float getWidth();

        /** The preview's height. */
        float getHeight();

        /** A corner moved: the corners left-top, right-top, left-bottom, right-bottom. */
        boolean onPointFChange(ArrayList<PointF> pointFS, float angle);

        void onTouchUp();
    }

    /**
     * Four corners in outline order (onDraw joins each to the next), or empty in rectangle mode;
     * they are owned copies, so a drag never moves a caller's points.
     */
    private final List<PointF> mPoints = new ArrayList<>();
    private OnDragListener mListener;
    private boolean mLockSize;
    private boolean mLockAngle;
    /**
     * Index of the corner grabbed for the current gesture, or -1 when the whole outline moves.
     */
    private int mDragPoint = -1;
    /**
     * Last touch position in preview pixels; each move offsets by the step from here, not from the
     * down point.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Down position and tap flag: the gesture stays a tap only while it never strays past the
     * touch slop from here.
     */
    private float mDownX;
    private float mDownY;
    private boolean mTap;

    public EditDragMediaView(Context context) {
        this(context, null);
    }

    public EditDragMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawButton(true);
    }

    public void setListener(OnDragListener listener) {
        mListener = listener;
    }

    /** Whether the delete and the turn-and-scale buttons are shown. */
    public void setDrawButton(boolean draw) {
        // Only these two corners are switched; the other corners keep whatever state they had.
        setButton(CORNER_LEFT_TOP, draw);
        setButton(CORNER_RIGHT_BOTTOM, draw);
    }

    /** The offset of the preview inside this view. */
    public void setTranX(float tranX, float tranY) {
        mTranX = tranX;
        mTranY = tranY;
        invalidate();
    }

    /** Shows the frame as a rectangle (preview pixels) turned by angle degrees. */
    public void setData(RectF rect, float angle) {
        // Clearing the corners switches both touch and drawing to rectangle mode.
        mPoints.clear();
        mRect.set(rect);
        mAngle = angle;
        invalidate();
    }

    /** Shows the frame as four corners (preview pixels: left-top, right-top, right-bottom, left-bottom). */
    public void setData(ArrayList<PointF> points, float angle) {
        mPoints.clear();
        for (PointF point : points) {
            mPoints.add(new PointF(point.x, point.y));
        }
        mAngle = angle;
        // Keeps mRect as the corners' bounding box, which corner mode uses to tell whether a touch
        // is inside.
        updateBounds();
        invalidate();
    }

    /** Places the rectangle (preview pixels) without reporting it. */
    public void setMoveShowRect(float left, float top, float right, float bottom) {
        // Unlike setData, this keeps any stored corners and calls no listener.
        mRect.set(left, top, right, bottom);
        invalidate();
    }

    public void setAngle(int angle) {
        mAngle = angle;
        invalidate();
    }

    /** The centre of the frame in this view's pixels. */
    public PointF getCenter() {
        return getFrameCenter();
    }

    public boolean isLockSize() {
        return mLockSize;
    }

    public void setLockSize(boolean lockSize) {
        mLockSize = lockSize;
        // Both flags are kept, the inherited one inverted: locking the size turns scaling off.
        mScaleEnabled = !lockSize;
    }

    public boolean isLockAngle() {
        return mLockAngle;
    }

    public void setLockAngle(boolean lockAngle) {
        mLockAngle = lockAngle;
        mAngleEnabled = !lockAngle;
    }

    /** Clears the frame. */
    public void reset() {
        // With no corners and an empty rectangle, onDraw adds nothing to the inherited drawing.
        mPoints.clear();
        mRect.setEmpty();
        mAngle = 0;
        invalidate();
    }

    /** Drops the frame and the listener when the editor closes. */
    public void recycler() {
        reset();
        // Every callback path checks the listener for null, so callbacks simply stop.
        mListener = null;
    }

    private void updateBounds() {
        // Needs all four corners; with fewer, mRect keeps its previous value.
        if (mPoints.size() < 4) {
            return;
        }
        // Starting from the extreme floats lets the first corner set all four sides. Example:
        // corners (10,20), (110,30), (100,120), (0,110) give the box 0, 20, 110, 120.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (PointF point : mPoints) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        mRect.set(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rectangle mode: the inherited handling does the work and calls back through the hooks
        // below.
        if (mPoints.size() < 4) {
            return super.onTouchEvent(event);
        }
        // Subtracting the offset puts the touch into preview pixels, the space the corners are
        // stored in.
        float x = event.getX() - mTranX;
        float y = event.getY() - mTranY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragPoint = -1;
                // Only a corner closer than three button radii can be grabbed, and the closest
                // wins; e.g. with a 12 px radius a corner 30 px away is taken, one 40 px away is
                // not, and the finger then moves the whole outline.
                float nearest = mButtonRadius * 3;
                for (int i = 0; i < 4; i++) {
                    float distance = (float) Math.hypot(mPoints.get(i).x - x, mPoints.get(i).y - y);
                    if (distance < nearest) {
                        nearest = distance;
                        mDragPoint = i;
                    }
                }
                mLastX = x;
                mLastY = y;
                mDownX = x;
                mDownY = y;
                mTap = true;
                onFrameDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                // Once the finger strays past the slop from the down point, mTap stays false for
                // the rest of the gesture.
                if (Math.hypot(x - mDownX, y - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mTap = false;
                }
                if (mDragPoint >= 0) {
                    mPoints.get(mDragPoint).offset(dx, dy);
                } else if (mRect.contains(x, y) || mRect.contains(mLastX, mLastY)) {
                    for (PointF point : mPoints) {
                        point.offset(dx, dy);
                    }
                }
                mLastX = x;
                mLastY = y;
                // The box is rebuilt after every step so inside tests and the reported state match
                // the corners.
                updateBounds();
                onFrameChanged();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real lift that never left the slop counts as a tap; a cancel never does.
                // Button -1 marks a tap on no button.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mTap) {
                    onTap(-1, mRect.contains(x, y), x, y);
                }
                mTap = false;
                mDragPoint = -1;
                onFrameUp();
                return true;
            default:
                return true;
        }
    }

    @Override
    void onFrameChanged() {
        if (mListener == null) {
            return;
        }
        if (mPoints.size() >= 4) {
            // Stored order runs around the outline, while the listener expects left-top,
            // right-top, left-bottom, right-bottom, so entries 0, 1, 3, 2 are copied out as fresh
            // points in that order.
            ArrayList<PointF> points = new ArrayList<>();
            points.add(new PointF(mPoints.get(0).x, mPoints.get(0).y));
            points.add(new PointF(mPoints.get(1).x, mPoints.get(1).y));
            points.add(new PointF(mPoints.get(3).x, mPoints.get(3).y));
            points.add(new PointF(mPoints.get(2).x, mPoints.get(2).y));
            mListener.onPointFChange(points, mAngle);
        } else {
            // The centre is clamped into the preview, the rectangle shifted by the difference and
            // kept in mRect so view and listener agree. Example: preview width 1080 and centre x
            // 1100 give dx = -20.
            float dx = Math.max(0, Math.min(mListener.getWidth(), mRect.centerX())) - mRect.centerX();
            float dy = Math.max(0, Math.min(mListener.getHeight(), mRect.centerY())) - mRect.centerY();
            mRect.offset(dx, dy);
            // A copy is handed out so the listener cannot change mRect.
            mListener.onRectChange(new RectF(mRect), mAngle);
        }
    }

    @Override
    void onTap(int button, boolean inside, float x, float y) {
        if (mListener == null) {
            return;
        }
        // Only the delete corner and plain taps reach the listener; a tap on any other button is
        // dropped.
        if (button == CORNER_LEFT_TOP) {
            mListener.onDelete();
        } else if (button < 0) {
            mListener.onClick(x, y);
        }
    }

    @Override
    void onFrameDown() {
        if (mListener != null) {
            mListener.onDown();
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
        if (mPoints.size() >= 4) {
            // Corner mode draws its own outline and dots; the inherited frame is drawn only in
            // rectangle mode, and not for an empty rectangle.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            for (int i = 0; i < 4; i++) {
                PointF from = mPoints.get(i);
                PointF to = mPoints.get((i + 1) % 4);
                canvas.drawLine(from.x + mTranX, from.y + mTranY, to.x + mTranX, to.y + mTranY, mPaint);
                // One paint serves both, so the style flips to fill for the corner dot and back to
                // stroke for the next edge.
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(from.x + mTranX, from.y + mTranY, mButtonRadius / 2f, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        } else if (!mRect.isEmpty()) {
            drawFrame(canvas, false);
        }
    }
}
