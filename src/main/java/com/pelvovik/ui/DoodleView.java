/*
 * Records each touch gesture as a Path, paired by index with a copy of the paint taken when the
 * finger went down, and redraws all pairs on every frame. setPaintColor and setPaintWidth change
 * only that template paint, so they affect later strokes only. revoke and clear edit both lists
 * together to keep them aligned.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The doodle board over the preview: the finger draws smooth strokes, which stay on the board, each
 * in the colour and width it was drawn with.
 */
public class DoodleView extends View {

    /**
     * mPaths and mPaints are parallel: entry i of one belongs to entry i of the other.
     */
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Paint> mPaints = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke being drawn. It is null between gestures, and after clear, so a gesture in
     * progress stops growing.
     */
    private Path mPath;
    private float mLastX;
    private float mLastY;

    public DoodleView(Context context) {
        this(context, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(4));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** The colour of the strokes. */
    public void setPaintColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** The width of the strokes, in pixels. */
    public void setPaintWidth(float width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Takes off the last stroke. */
    public void revoke() {
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            mPaints.remove(mPaints.size() - 1);
            invalidate();
        }
    }

    /** Takes off every stroke. */
    public void clear() {
        mPaths.clear();
        mPaints.clear();
        mPath = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mPaths.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mPath.moveTo(x, y);
                mPaths.add(mPath);
                // A copy, so later changes to mPaint leave this stroke as it was drawn.
                mPaints.add(new Paint(mPaint));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath != null) {
                    // Each move bends toward the previous touch point and ends midway to the new
                    // one. For example, with the last point at (0, 0) and a new point at (10, 4),
                    // the curve ends at (5, 2), giving a smooth line through the points.
                    mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPath != null) {
                    // The last segment runs straight to where the finger lifted.
                    mPath.lineTo(x, y);
                }
                mPath = null;
                break;
            default:
                break;
        }
        // Stored after every event, so the first move of a stroke starts from the down point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mPaths.size(); i++) {
            canvas.drawPath(mPaths.get(i), mPaints.get(i));
        }
    }
}
