/*
 * Keeps four corners as media fractions and derives the base class's centre from them as their
 * average after every drag. Drawing places each corner relative to that centre in pixels, which
 * with the base draw's translation puts it back at its absolute spot. It replaces the base touch
 * handling wholly, so there is no pinch, snapping or guide line, and multi-finger moves are
 * ignored.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.MaskObject;

import java.util.ArrayList;

/**
 * The free quadrilateral mask: four corners (media fractions, in the order left-top, right-top,
 * right-bottom, left-bottom), each dragged on its own; dragging elsewhere moves all of them.
 */
public class QuadrilateralRender extends MaskRender {

    private final Path mPath = new Path();
    private final PointF mTouch = new PointF();
    private final PointF mLast = new PointF();
    private final float mPointRadius = CoreUtils.dpToPixel(6);
    private final float mHitRadius = CoreUtils.dpToPixel(24);
    /**
     * Index of the corner under the finger at touch down, or -1 to move all four.
     */
    private int mDragPoint = -1;

    public QuadrilateralRender(Context context) {
        super(context);
    }

    private void ensurePoints() {
        // Fewer than four points, as on a new shape, are replaced by the corners of the current
        // box; e.g. centre 0.5 and size 0.4 give corners from 0.3 to 0.7.
        if (mPointFList == null || mPointFList.size() < 4) {
            float halfW = mWidth / 2;
            float halfH = mHeight / 2;
            mPointFList = new ArrayList<>();
            mPointFList.add(new PointF(mCenter.x - halfW, mCenter.y - halfH));
            mPointFList.add(new PointF(mCenter.x + halfW, mCenter.y - halfH));
            mPointFList.add(new PointF(mCenter.x + halfW, mCenter.y + halfH));
            mPointFList.add(new PointF(mCenter.x - halfW, mCenter.y + halfH));
        }
    }

    @Override
    void setKeyFrame(MaskObject.KeyFrame keyFrame) {
        super.setKeyFrame(keyFrame);
        // Corners are kept unturned, so the angle is set to 0 to keep the base draw from rotating
        // them.
        mAngle = 0;
    }

    @Override
    protected void drawShape(Canvas canvas, float width, float height) {
        ensurePoints();
        mPath.reset();
        for (int i = 0; i < 4; i++) {
            PointF point = mPointFList.get(i);
            // Offsets from the centre in pixels, since the base draw has already translated to the
            // centre.
            float x = (point.x - mCenter.x) * getMediaWidth();
            float y = (point.y - mCenter.y) * getMediaHeight();
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
            canvas.drawCircle(x, y, mPointRadius, mPaint);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    boolean onTouch(MotionEvent event) {
        ensurePoints();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            toMedia(event, 0, mTouch);
            mLast.set(mTouch);
            mDragPoint = -1;
            for (int i = 0; i < 4; i++) {
                PointF point = mPointFList.get(i);
                // The hit test is in pixels, and the first corner in list order within 24dp wins.
                if (Math.hypot((point.x - mTouch.x) * getMediaWidth(), (point.y - mTouch.y) * getMediaHeight()) < mHitRadius) {
                    mDragPoint = i;
                    break;
                }
            }
            return false;
        }
        if (action != MotionEvent.ACTION_MOVE || event.getPointerCount() > 1) {
            return false;
        }
        toMedia(event, 0, mTouch);
        float dx = mTouch.x - mLast.x;
        float dy = mTouch.y - mLast.y;
        // Moves are fraction deltas from the previous event, so mLast advances on every move.
        mLast.set(mTouch);
        if (mDragPoint >= 0) {
            mPointFList.get(mDragPoint).offset(dx, dy);
        } else {
            for (PointF point : mPointFList) {
                point.offset(dx, dy);
            }
        }
        float sumX = 0;
        float sumY = 0;
        for (PointF point : mPointFList) {
            sumX += point.x;
            sumY += point.y;
        }
        // Recomputing the centre keeps the base draw's translation and the offsets in drawShape
        // consistent after any corner moves.
        mCenter.set(sumX / 4, sumY / 4);
        return true;
    }
}
