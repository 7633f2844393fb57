/*
 * Keeps an ordered list of (time, speed) points and maps it onto the view with a linear time axis
 * and a log10 speed axis, both inset by mPadding. A touch either grabs a point within three radii
 * and drags it, reporting the speed on each move and the whole list once on lift, or moves the
 * play line. The play line drives notifyStatus, which tells the listener whether addOrDelete would
 * add or delete; addOrDelete then edits the list at that time. Listeners always get copies of the
 * points.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.model.SpeedCurveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed curve editor: the media's length runs left to right, the speed bottom to top
 * (0.1x to 10x, 1x in the middle). Its points are dragged up and down (inner ones also along
 * the length); dragging elsewhere moves the play line. A point under the play line can be
 * deleted, elsewhere one can be added.
 */
public class SpeedCurveView extends View {

    /** Hears the play line, the point being dragged and the edits of the curve. */
    public interface OnSpeedCurveListener {
        void onProgress(float progress);

        void onDown();

        void onSpeed(float speed);

        void onChange(ArrayList<SpeedCurveInfo> points);

        void onUp();

        /** 1: a point can be added at the play line, 2: the point there can be deleted, 0: neither. */
        void onClickStatus(int status);
    }

    /**
     * Speeds are clamped into this range both ways, giving levels -1..1 on the log axis.
     */
    private static final float MIN_SPEED = 0.1f;
    private static final float MAX_SPEED = 10f;
    /**
     * Smallest time gap kept between a dragged inner point and each neighbour.
     */
    private static final float MIN_GAP = 0.02f;

    /**
     * Kept in time order by dragging and inserting; neither ever changes the first or last point's
     * time.
     */
    private final ArrayList<SpeedCurveInfo> mPoints = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mPadding = CoreUtils.dpToPixel(12);
    private final int mRadius = CoreUtils.dpToPixel(6);
    private OnSpeedCurveListener mListener;
    private float mProgress;
    private int mDragPoint = -1;
    /**
     * Set by any drag step, so the lift reports the list only when a point moved.
     */
    private boolean mChanged;

    public SpeedCurveView(Context context) {
        this(context, null);
    }

    public SpeedCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
        resetPoints(null);
    }

    public void setListener(OnSpeedCurveListener listener) {
        mListener = listener;
    }

    /** Shows the curve's points (time 0..1, speed); none gives a flat 1x line. */
    public void initPoint(List<SpeedCurveInfo> points) {
        resetPoints(points);
        invalidate();
        notifyStatus();
    }

    private void resetPoints(List<SpeedCurveInfo> points) {
        mPoints.clear();
        // Fewer than two points cannot form a curve, so a flat 1x line from time 0 to 1 is used.
        // Points are copied so later drags leave the caller's objects alone.
        if (points == null || points.size() < 2) {
            mPoints.add(new SpeedCurveInfo(0, 1));
            mPoints.add(new SpeedCurveInfo(1, 1));
        } else {
            for (SpeedCurveInfo point : points) {
                mPoints.add(new SpeedCurveInfo(point.getTime(), point.getSpeed()));
            }
        }
    }

    /** Moves the play line (0..1 of the media). */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(1, progress));
        invalidate();
        notifyStatus();
    }

    /** Deletes the inner point at the play line, or adds one there on the curve. */
    public void addOrDelete() {
        // Looks for a point near the play line by x alone.
        int index = findPointAt(timeToX(mProgress));
        // Only inner points are deleted; a hit on the first or last point returns with no change.
        if (index > 0 && index < mPoints.size() - 1) {
            mPoints.remove(index);
        } else if (index < 0) {
            int insert = 1;
            // Starting at 1 and stopping before the last keeps the new point between the end
            // points, placed before the first point with a later time.
            while (insert < mPoints.size() - 1 && mPoints.get(insert).getTime() < mProgress) {
                insert++;
            }
            // Its speed lies on the current straight segment. Example: points (0,1) and (1,2) with
            // the play line at 0.5 insert (0.5, 1.5) at index 1.
            mPoints.add(insert, new SpeedCurveInfo(mProgress, speedAt(mProgress)));
        } else {
            return;
        }
        invalidate();
        notifyStatus();
        if (mListener != null) {
            mListener.onChange(copyPoints());
        }
    }

    private ArrayList<SpeedCurveInfo> copyPoints() {
        ArrayList<SpeedCurveInfo> list = new ArrayList<>();
        for (SpeedCurveInfo point : mPoints) {
            list.add(new SpeedCurveInfo(point.getTime(), point.getSpeed()));
        }
        return list;
    }

    private float speedAt(float time) {
        // Linear in speed, not on the log axis, inside the first segment ending at or after time;
        // a zero-length segment gives its first point's speed, and a time past the end gives the
        // last point's speed.
        for (int i = 1; i < mPoints.size(); i++) {
            SpeedCurveInfo pre = mPoints.get(i - 1);
            SpeedCurveInfo next = mPoints.get(i);
            if (time <= next.getTime()) {
                float span = next.getTime() - pre.getTime();
                float percent = span <= 0 ? 0 : (time - pre.getTime()) / span;
                return pre.getSpeed() + (next.getSpeed() - pre.getSpeed()) * percent;
            }
        }
        return mPoints.get(mPoints.size() - 1).getSpeed();
    }

    private void notifyStatus() {
        if (mListener == null) {
            return;
        }
        int index = findPointAt(timeToX(mProgress));
        // 1 when no point is near, 2 on an inner point, 0 on an end point, matching what
        // addOrDelete would do.
        mListener.onClickStatus(index < 0 ? 1 : (index > 0 && index < mPoints.size() - 1 ? 2 : 0));
    }

    private int findPointAt(float x) {
        for (int i = 0; i < mPoints.size(); i++) {
            // Only horizontal distance counts, within two radii; the first match in list order
            // wins.
            if (Math.abs(timeToX(mPoints.get(i).getTime()) - x) <= mRadius * 2) {
                return i;
            }
        }
        return -1;
    }

    private float timeToX(float time) {
        // Time 0 sits at mPadding and time 1 at the width minus mPadding.
        return mPadding + time * (getWidth() - mPadding * 2);
    }

    private float xToTime(float x) {
        // Inverse of timeToX, clamped to 0..1; the max with 1 avoids dividing by zero before
        // layout.
        return Math.max(0, Math.min(1, (x - mPadding) / Math.max(1f, getWidth() - mPadding * 2)));
    }

    private float speedToY(float speed) {
        double level = Math.log10(Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed)));
        // Level 1 (10x) maps to the top inset, 0 (1x) to the middle and -1 (0.1x) to the bottom.
        return (float) (mPadding + (1 - level) / 2 * (getHeight() - mPadding * 2));
    }

    private float yToSpeed(float y) {
        // Inverse of speedToY. Example: inset 12, inner height 200 and y 62 give level 1 -
        // 50/200*2 = 0.5, about 3.16x.
        float level = 1 - (y - mPadding) / Math.max(1f, getHeight() - mPadding * 2) * 2;
        return (float) Math.max(MIN_SPEED, Math.min(MAX_SPEED, Math.pow(10, level)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scroller from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mChanged = false;
                mDragPoint = -1;
                for (int i = 0; i < mPoints.size(); i++) {
                    SpeedCurveInfo point = mPoints.get(i);
                    // The grab radius is three point radii, measured straight; the first point in
                    // list order within it is taken.
                    if (Math.hypot(timeToX(point.getTime()) - x, speedToY(point.getSpeed()) - y) <= mRadius * 3) {
                        mDragPoint = i;
                        break;
                    }
                }
                if (mListener != null) {
                    mListener.onDown();
                }
                if (mDragPoint < 0) {
                    // A down on no point jumps the play line there at once.
                    moveProgress(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragPoint >= 0) {
                    dragPoint(x, y);
                } else {
                    moveProgress(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // One onChange per drag, sent on lift or cancel; onSpeed has already reported each
                // step.
                if (mChanged && mListener != null) {
                    mListener.onChange(copyPoints());
                }
                mDragPoint = -1;
                if (mListener != null) {
                    mListener.onUp();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveProgress(float x) {
        setProgress(xToTime(x));
        if (mListener != null) {
            mListener.onProgress(mProgress);
        }
    }

    private void dragPoint(float x, float y) {
        SpeedCurveInfo point = mPoints.get(mDragPoint);
        // End points move only in speed; inner points also move in time, kept MIN_GAP from each
        // neighbour. Example: neighbours at 0.30 and 0.50 hold the point within 0.32..0.48.
        if (mDragPoint > 0 && mDragPoint < mPoints.size() - 1) {
            float min = mPoints.get(mDragPoint - 1).getTime() + MIN_GAP;
            float max = mPoints.get(mDragPoint + 1).getTime() - MIN_GAP;
            point.setTime(Math.max(min, Math.min(max, xToTime(x))));
        }
        point.setSpeed(yToSpeed(y));
        mChanged = true;
        invalidate();
        if (mListener != null) {
            mListener.onSpeed(point.getSpeed());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x33FFFFFF);
        // Faint reference line at 1x speed.
        float oneX = speedToY(1);
        canvas.drawLine(mPadding, oneX, getWidth() - mPadding, oneX, mPaint);
        mPath.reset();
        for (int i = 0; i < mPoints.size(); i++) {
            SpeedCurveInfo point = mPoints.get(i);
            float px = timeToX(point.getTime());
            float py = speedToY(point.getSpeed());
            if (i == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }
        mPaint.setColor(0xFFFFCC00);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (SpeedCurveInfo point : mPoints) {
            canvas.drawCircle(timeToX(point.getTime()), speedToY(point.getSpeed()), mRadius, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        float progressX = timeToX(mProgress);
        // The play line spans the full height, ignoring the insets.
        canvas.drawLine(progressX, 0, progressX, getHeight(), mPaint);
    }
}
