/*
 * init must run first: it fixes the media's on-screen rectangle and the inverse rotation that
 * turns screen touches and drags back into the unturned media frame. setKeyFrame and getKeyFrame
 * copy the shape's centre, size, angle, corner radius and points in and out; MaskView calls draw
 * and onTouch, and subclasses supply only drawShape in local coordinates. Gesture state lives in
 * the last position, span and rotation fields between events.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.MaskObject;
import com.pelvovik.ui.DragBorderLineView;

import java.util.List;

/**
 * Draws one mask shape over the media on the preview and edits it by touch: one finger moves
 * it (snapping to the media's centre lines), two fingers scale and turn it. The shape's centre
 * and size are fractions of the media, its angle is in degrees.
 */
public abstract class MaskRender {

    /**
     * Smallest width or height, as a media fraction, that pinching can shrink the shape to.
     */
    private static final float MIN_SIZE = 0.05f;

    protected final Context mContext;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mMediaRect = new RectF();
    protected final PointF mCenter = new PointF(0.5f, 0.5f);
    protected float mWidth = 0.4f;
    protected float mHeight = 0.4f;
    protected float mAngle;
    protected float mCornerRadius;
    /**
     * Extra points for shapes built from them; this class only passes them between keyframes.
     */
    protected List<PointF> mPointFList;
    /**
     * Rotates by minus the media angle about the media's centre, so mapped screen points land in
     * the media's unturned frame.
     */
    private final Matrix mInvert = new Matrix();
    /**
     * Scratch buffer for one point or vector mapping, reused on every event.
     */
    private final float[] mPoint = new float[4];
    /**
     * Snap distance in pixels, compared with the centre's pixel distance from the media's middle.
     */
    private final int mTolerance = CoreUtils.dpToPixel(6);
    private float mMediaAngle;
    private DragBorderLineView mDragBorderLineView;
    private float mLastX;
    private float mLastY;
    /**
     * Finger distance at the last event; 0 means no two-finger baseline yet, so the next pinch
     * move does not scale.
     */
    private float mLastSpan;
    private float mLastRotation;

    public MaskRender(Context context) {
        mContext = context;
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(1.5f));
    }

    /**
     * Places the render: the media's rectangle as fractions of the container, the container in
     * pixels, and the angle the media is turned by on the preview.
     */
    public void init(RectF rectF, RectF container, int angle) {
        // Turns the fractional rectangle into pixels; e.g. a container from 0 to 1080 wide and
        // fractions 0.1 to 0.9 give 108 to 972.
        mMediaRect.set(container.left + rectF.left * container.width(), container.top + rectF.top * container.height(),
                container.left + rectF.right * container.width(), container.top + rectF.bottom * container.height());
        mMediaAngle = angle;
        mInvert.setRotate(-angle, mMediaRect.centerX(), mMediaRect.centerY());
    }

    /** The guide lines shown while the shape snaps to the media's centre. */
    public void setDragBorderLineView(DragBorderLineView dragBorderLineView) {
        mDragBorderLineView = dragBorderLineView;
    }

    void setKeyFrame(MaskObject.KeyFrame keyFrame) {
        PointF center = keyFrame.getCenter();
        // A missing centre falls back to the middle of the media.
        mCenter.set(center == null ? 0.5f : center.x, center == null ? 0.5f : center.y);
        BaseVirtual.SizeF size = keyFrame.getSize();
        // A missing or non-positive size keeps the current size rather than collapsing the shape.
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            mWidth = size.getWidth();
            mHeight = size.getHeight();
        }
        mAngle = keyFrame.getAngle();
        mCornerRadius = keyFrame.getCornerRadius();
        mPointFList = keyFrame.getPointFList();
    }

    MaskObject.KeyFrame getKeyFrame() {
        MaskObject.KeyFrame keyFrame = new MaskObject.KeyFrame();
        // The time is left at -1; only the shape fields come from this render.
        keyFrame.setAtTime(-1);
        keyFrame.setCenter(mCenter.x, mCenter.y);
        keyFrame.setSize(mWidth, mHeight);
        keyFrame.setAngle(mAngle);
        keyFrame.setCornerRadius(mCornerRadius);
        keyFrame.setPointFList(mPointFList);
        return keyFrame;
    }

    void draw(Canvas canvas) {
        canvas.save();
        // The order matters: the media's turn first, then the move to the shape's centre inside
        // that turned frame, then the shape's own turn, so drawShape can work around the origin.
        canvas.rotate(mMediaAngle, mMediaRect.centerX(), mMediaRect.centerY());
        canvas.translate(mMediaRect.left + mCenter.x * mMediaRect.width(), mMediaRect.top + mCenter.y * mMediaRect.height());
        canvas.rotate(mAngle);
        drawShape(canvas, mWidth * mMediaRect.width(), mHeight * mMediaRect.height());
        canvas.restore();
    }

    /** Draws the shape centred on (0, 0), unturned, width x height pixels. */
    protected abstract void drawShape(Canvas canvas, float width, float height);

    /** Maps the event's pointer to media fractions in out (x, y). */
    protected void toMedia(MotionEvent event, int pointer, PointF out) {
        mPoint[0] = event.getX(pointer);
        mPoint[1] = event.getY(pointer);
        // Maps the point in place into the unturned media frame before making it relative to the
        // rectangle; e.g. with no turn, left 100 and width 800, x 500 gives 0.5. Max(1, ...) keeps
        // the division finite before init gives the rectangle a size.
        mInvert.mapPoints(mPoint, 0, mPoint, 0, 1);
        out.set((mPoint[0] - mMediaRect.left) / Math.max(1f, mMediaRect.width()),
                (mPoint[1] - mMediaRect.top) / Math.max(1f, mMediaRect.height()));
    }

    protected float getMediaWidth() {
        return mMediaRect.width();
    }

    protected float getMediaHeight() {
        return mMediaRect.height();
    }

    /** Moves the shape by the given media fractions. */
    protected void onMove(float dx, float dy) {
        mCenter.offset(dx, dy);
        // Closeness is measured in pixels, not fractions, so the snap zone is the same on screen
        // for any media size.
        boolean hor = Math.abs(mCenter.x - 0.5f) * mMediaRect.width() < mTolerance;
        boolean ver = Math.abs(mCenter.y - 0.5f) * mMediaRect.height() < mTolerance;
        if (mDragBorderLineView != null) {
            mDragBorderLineView.drawHorLine(hor);
            mDragBorderLineView.drawVerLine(ver);
        }
    }

    /** Handles the gesture; returns whether the shape changed. */
    boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // On release each axis within the tolerance is set exactly to the middle; e.g. width 1000
        // px, tolerance 6 px, centre x 0.504 is 4 px away and snaps. A change is reported only if
        // a value actually moved.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mDragBorderLineView != null) {
                mDragBorderLineView.drawHorLine(false);
                mDragBorderLineView.drawVerLine(false);
            }
            boolean snapped = false;
            if (Math.abs(mCenter.x - 0.5f) * mMediaRect.width() < mTolerance) {
                snapped = mCenter.x != 0.5f;
                mCenter.x = 0.5f;
            }
            if (Math.abs(mCenter.y - 0.5f) * mMediaRect.height() < mTolerance) {
                snapped |= mCenter.y != 0.5f;
                mCenter.y = 0.5f;
            }
            return snapped;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // The baselines are read again whenever the set of fingers changes, so the next move
            // measures from the new layout instead of jumping.
            remember(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
            return false;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        if (event.getPointerCount() >= 2) {
            float span = span(event);
            float rotation = rotation(event);
            // Scales both sides by the ratio of spans, e.g. span 300 after 200 multiplies width
            // and height by 1.5, each floored at MIN_SIZE.
            if (mLastSpan > 0) {
                float scale = span / mLastSpan;
                mWidth = Math.max(MIN_SIZE, mWidth * scale);
                mHeight = Math.max(MIN_SIZE, mHeight * scale);
            }
            // Adds the change in direction of the line between the two fingers; the remainder
            // keeps the angle between minus and plus 360.
            mAngle = (mAngle + rotation - mLastRotation) % 360;
            mLastSpan = span;
            mLastRotation = rotation;
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        mPoint[0] = x - mLastX;
        mPoint[1] = y - mLastY;
        // A vector mapping applies only the rotation, turning the screen drag into the media
        // frame; dividing by the media size then makes it a fraction.
        mInvert.mapVectors(mPoint, 0, mPoint, 0, 1);
        onMove(mPoint[0] / Math.max(1f, mMediaRect.width()), mPoint[1] / Math.max(1f, mMediaRect.height()));
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void remember(MotionEvent event, int leaving) {
        // When pointer 0 is the one lifting, pointer 1 becomes the tracked finger, so a drag goes
        // on from the finger that stays.
        int index = leaving == 0 ? 1 : 0;
        mLastX = event.getX(index);
        mLastY = event.getY(index);
        // A span baseline is kept only if at least two fingers remain once the leaving one is
        // gone.
        mLastSpan = event.getPointerCount() - (leaving >= 0 ? 1 : 0) >= 2 ? span(event) : 0;
        mLastRotation = event.getPointerCount() >= 2 ? rotation(event) : 0;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        // Angle in degrees of the line from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
