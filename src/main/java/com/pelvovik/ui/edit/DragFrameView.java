/*
 * Keeps an item's frame as mRect in preview pixels, plus mAngle in degrees around its centre, with
 * mTranX and mTranY shifting the preview inside the view. toFrame turns touches back into the
 * frame's own axes, so hits on the rectangle and its corner buttons are tested without rotation.
 * ACTION_DOWN picks a mode (move, handle, button or none), onMove edits the rectangle or angle for
 * that mode and calls onFrameChanged, and an ACTION_UP without movement reports onTap. Subclasses
 * set mRect and the flags and draw through drawFrame, whose canvas transform mirrors toFrame.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The frame around an item on the preview, shared by the editor's drag views: it draws the
 * item's turned rectangle with up to four corner buttons, and edits it by touch (one finger
 * moves it, two fingers or the bottom-right handle scale and turn it). The rectangle is kept in
 * the preview's pixels; the view may be larger than the preview, by the offset of setTranX.
 */
abstract class DragFrameView extends View {

    static final int CORNER_LEFT_TOP = 0;
    static final int CORNER_RIGHT_TOP = 1;
    static final int CORNER_RIGHT_BOTTOM = 2;
    static final int CORNER_LEFT_BOTTOM = 3;

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_HANDLE = 2;
    private static final int MODE_PINCH = 3;
    private static final int MODE_BUTTON = 4;

    /**
     * The frame in preview pixels, without rotation; while it is empty the view ignores touches.
     */
    protected final RectF mRect = new RectF();
    protected float mAngle;
    /**
     * Offset of the preview within the view: added when going from frame pixels to view pixels,
     * removed the other way.
     */
    protected float mTranX;
    protected float mTranY;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int mButtonRadius = CoreUtils.dpToPixel(11);
    private final boolean[] mButtons = new boolean[4];
    private final float[] mPoint = new float[2];
    private final Matrix mMatrix = new Matrix();
    private final int mTouchSlop;
    /**
     * The shortest side that scaling may produce.
     */
    private final float mMinSize = CoreUtils.dpToPixel(20);
    private int mMode;
    /**
     * The corner button hit on the last ACTION_DOWN, or -1.
     */
    private int mButton;
    /**
     * Set once the finger passes the touch slop or a pinch moves; a gesture that set it is never
     * reported as a tap.
     */
    private boolean mMoved;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private float mLastRotation;
    protected boolean mScaleEnabled = true;
    protected boolean mAngleEnabled = true;
    protected boolean mFreeProportion;
    protected boolean mPinchEnabled = true;

    DragFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(1.5f));
    }

    /** Shows or hides the button at a corner. */
    void setButton(int corner, boolean show) {
        mButtons[corner] = show;
        invalidate();
    }

    /** The rectangle or the angle changed by touch. */
    abstract void onFrameChanged();

    /** A tap: on a shown corner button, or elsewhere (inside or outside the frame). */
    abstract void onTap(int button, boolean inside, float x, float y);

    abstract void onFrameDown();

    abstract void onFrameUp();

    /** The centre of the frame in view pixels. */
    PointF getFrameCenter() {
        return new PointF(mRect.centerX() + mTranX, mRect.centerY() + mTranY);
    }

    /** Maps view pixels to the frame's unturned axes, in preview pixels. */
    private void toFrame(float x, float y) {
        // Turning the point by minus the angle about the frame centre, in view pixels, undoes the
        // drawn rotation; removing the offset afterwards puts it in mRect's coordinates. The
        // result is left in mPoint.
        mMatrix.setRotate(-mAngle, mRect.centerX() + mTranX, mRect.centerY() + mTranY);
        mPoint[0] = x;
        mPoint[1] = y;
        mMatrix.mapPoints(mPoint);
        mPoint[0] -= mTranX;
        mPoint[1] -= mTranY;
    }

    private float cornerX(int corner) {
        return corner == CORNER_LEFT_TOP || corner == CORNER_LEFT_BOTTOM ? mRect.left : mRect.right;
    }

    private float cornerY(int corner) {
        return corner == CORNER_LEFT_TOP || corner == CORNER_RIGHT_TOP ? mRect.top : mRect.bottom;
    }

    private int findButton() {
        for (int i = 0; i < 4; i++) {
            // The hit radius is 1.8 times the drawn radius. When two buttons' areas overlap, the
            // lower corner index wins.
            if (mButtons[i] && Math.hypot(mPoint[0] - cornerX(i), mPoint[1] - cornerY(i)) <= mButtonRadius * 1.8f) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mMoved = false;
                toFrame(mDownX, mDownY);
                mButton = findButton();
                // The bottom-right button acts as the scale-and-turn handle only while scaling or
                // turning is enabled; otherwise it is an ordinary button reported by tap.
                if (mButton == CORNER_RIGHT_BOTTOM && (mScaleEnabled || mAngleEnabled)) {
                    mMode = MODE_HANDLE;
                } else if (mButton >= 0) {
                    mMode = MODE_BUTTON;
                } else {
                    // A touch outside the frame still returns true, so its tap is later reported
                    // with inside false.
                    mMode = mRect.contains(mPoint[0], mPoint[1]) ? MODE_MOVE : MODE_NONE;
                }
                onFrameDown();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger starts a pinch; its span and angle become the baseline that
                // later moves are compared against.
                if (mPinchEnabled && event.getPointerCount() == 2) {
                    mMode = MODE_PINCH;
                    mLastSpan = span(event);
                    mLastRotation = rotation(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mMode == MODE_PINCH) {
                    // Lifting a finger ends the pinch without going back to moving, so the
                    // remaining finger does nothing until the next ACTION_DOWN.
                    mMode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is never a tap. The button is reported only when the down
                // landed on one; inside is tested at the lift point; the position is given in
                // preview pixels.
                if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    toFrame(event.getX(), event.getY());
                    onTap(mMode == MODE_HANDLE || mMode == MODE_BUTTON ? mButton : -1,
                            mRect.contains(mPoint[0], mPoint[1]), event.getX() - mTranX, event.getY() - mTranY);
                }
                mMode = MODE_NONE;
                onFrameUp();
                return true;
            default:
                return true;
        }
    }

    private void onMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Movement under the touch slop is ignored, so a tap does not nudge the frame; a pinch
        // skips this check.
        if (!mMoved && Math.hypot(x - mDownX, y - mDownY) < mTouchSlop && mMode != MODE_PINCH) {
            return;
        }
        mMoved = true;
        boolean changed = false;
        if (mMode == MODE_MOVE) {
            // Moves by the raw finger delta, so view pixels and preview pixels are taken to have
            // the same scale.
            mRect.offset(x - mLastX, y - mLastY);
            changed = true;
        } else if (mMode == MODE_HANDLE) {
            // The frame centre in view pixels is the pivot for both scaling and turning.
            float cx = mRect.centerX() + mTranX;
            float cy = mRect.centerY() + mTranY;
            if (mScaleEnabled) {
                if (mFreeProportion) {
                    toFrame(x, y);
                    // In free proportion the dragged corner follows the finger in the frame's own
                    // axes while the centre stays put; each half side is kept at least half of
                    // mMinSize.
                    float halfW = Math.max(mMinSize / 2, Math.abs(mPoint[0] - mRect.centerX()));
                    float halfH = Math.max(mMinSize / 2, Math.abs(mPoint[1] - mRect.centerY()));
                    mRect.set(mRect.centerX() - halfW, mRect.centerY() - halfH, mRect.centerX() + halfW, mRect.centerY() + halfH);
                } else {
                    double old = Math.hypot(mLastX - cx, mLastY - cy);
                    // Scales evenly by the finger's distance from the centre now over its distance
                    // at the last event: 100 px then 120 px gives 1.2.
                    scale(old > 0 ? (float) (Math.hypot(x - cx, y - cy) / old) : 1);
                }
            }
            if (mAngleEnabled) {
                double from = Math.atan2(mLastY - cy, mLastX - cx);
                double to = Math.atan2(y - cy, x - cx);
                // Adds the change in the finger's angle around the centre; the % 360 keeps the
                // result between -360 and 360.
                mAngle = (float) ((mAngle + Math.toDegrees(to - from)) % 360);
            }
            changed = true;
        } else if (mMode == MODE_PINCH && event.getPointerCount() >= 2) {
            float span = span(event);
            float rotation = rotation(event);
            // Scales by the ratio of the finger spacing to the last spacing and turns by the
            // change in the line between the fingers. Both baselines then advance, so each event
            // applies only its own step.
            if (mScaleEnabled && mLastSpan > 0) {
                scale(span / mLastSpan);
            }
            if (mAngleEnabled) {
                mAngle = (mAngle + rotation - mLastRotation) % 360;
            }
            mLastSpan = span;
            mLastRotation = rotation;
            changed = true;
        }
        // Updated on every move past the slop, so the next event's deltas start from here.
        mLastX = x;
        mLastY = y;
        if (changed) {
            onFrameChanged();
            invalidate();
        }
    }

    private void scale(float scale) {
        float halfW = mRect.width() * scale / 2;
        float halfH = mRect.height() * scale / 2;
        // A step that would make either side shorter than mMinSize is dropped whole, not clamped:
        // a 30 by 100 frame scaled by 0.5 stays 30 by 100.
        if (halfW * 2 < mMinSize || halfH * 2 < mMinSize) {
            return;
        }
        float cx = mRect.centerX();
        float cy = mRect.centerY();
        mRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    private static float span(MotionEvent event) {
        // Uses pointer indices 0 and 1, the first two fingers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** Draws the frame; subclasses draw their extra marks on the same turned canvas. */
    void drawFrame(Canvas canvas, boolean showArea) {
        canvas.save();
        canvas.translate(mTranX, mTranY);
        // The reverse of toFrame's transform, so buttons drawn at mRect's corners turn with the
        // frame and sit where findButton looks for them.
        canvas.rotate(mAngle, mRect.centerX(), mRect.centerY());
        if (showArea) {
            // A light fill over the frame area when showArea is set.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x33FFFFFF);
            canvas.drawRect(mRect, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mRect, mPaint);
        for (int i = 0; i < 4; i++) {
            if (mButtons[i]) {
                drawButton(canvas, i, cornerX(i), cornerY(i));
            }
        }
        canvas.restore();
    }

    /** Draws the button of a corner: a filled circle with its sign. */
    private void drawButton(Canvas canvas, int corner, float x, float y) {
        // Style and colour are set for each shape because the paint is shared with drawFrame and
        // the subclasses.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, mButtonRadius, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        float arm = mButtonRadius * 0.45f;
        // Each corner has its own sign: a cross at top left, a slanted stroke with a short foot at
        // top right, a ring at bottom right and three horizontal strokes at bottom left.
        if (corner == CORNER_LEFT_TOP) {
            canvas.drawLine(x - arm, y - arm, x + arm, y + arm, mPaint);
            canvas.drawLine(x - arm, y + arm, x + arm, y - arm, mPaint);
        } else if (corner == CORNER_RIGHT_TOP) {
            canvas.drawLine(x - arm, y + arm, x + arm, y - arm, mPaint);
            canvas.drawLine(x - arm, y + arm, x - arm * 0.3f, y + arm, mPaint);
        } else if (corner == CORNER_RIGHT_BOTTOM) {
            canvas.drawCircle(x, y, arm, mPaint);
        } else {
            canvas.drawLine(x - arm, y - arm, x + arm, y - arm, mPaint);
            canvas.drawLine(x - arm, y, x + arm * 0.4f, y, mPaint);
            canvas.drawLine(x - arm, y + arm, x + arm, y + arm, mPaint);
        }
    }
}
