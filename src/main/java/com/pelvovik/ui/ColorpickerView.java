/*
 * Keeps a bitmap of the media frame, plus a matrix from view coordinates to its pixels built from
 * where and at what angle the frame is shown. Touches move a ring, and each position is mapped
 * through that matrix to read a pixel, which becomes the picked colour. With zoom on, the same
 * bitmap drawn through a shader fills a circle near the ring, enlarged and rotated like the
 * display. setOriginalDrawable must come first: until then touches are not taken and nothing is
 * drawn.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The colour dropper over the preview (used by cutout): it knows the frame of the media and
 * where it is shown, and picks the frame's colour under a draggable ring; with zoom on, a
 * magnifier shows the pixels around the ring.
 */
public class ColorpickerView extends View {

    /** Hears each picked colour. */
    public interface OnColorListener {
        void onColor(int color);
    }

    /**
     * The magnifier shows the frame at three times its on-screen size.
     */
    private static final float ZOOM = 3f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mZoomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps a point of this view to a pixel of mBitmap.
     */
    private final Matrix mToBitmap = new Matrix();
    private final Matrix mShaderMatrix = new Matrix();
    private final float[] mPoint = new float[2];
    private final int mRadius = CoreUtils.dpToPixel(14);
    private final int mZoomRadius = CoreUtils.dpToPixel(40);
    private OnColorListener mListener;
    private Bitmap mBitmap;
    private BitmapShader mShader;
    private final RectF mShowRect = new RectF();
    private int mAngle;
    private boolean mShowZoom;
    /**
     * -1 until a frame is given; onDraw draws nothing while it is negative.
     */
    private float mX = -1;
    private float mY = -1;
    private int mColor = Color.TRANSPARENT;

    public ColorpickerView(Context context) {
        this(context, null);
    }

    public ColorpickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(3));
    }

    public void setListener(OnColorListener listener) {
        mListener = listener;
    }

    /**
     * The media frame and where it is shown: rotated by angle degrees inside showRectF, given as
     * fractions of a container of width x height pixels.
     */
    public void setOriginalDrawable(Bitmap bitmap, int angle, RectF showRectF, int width, int height) {
        mBitmap = bitmap;
        mAngle = angle;
        // A missing or empty rectangle means the whole container.
        RectF rect = showRectF == null || showRectF.isEmpty() ? new RectF(0, 0, 1, 1) : showRectF;
        // For example, fractions 0.1, 0.2, 0.9, 0.8 in a 1000 by 500 container give 100, 100, 900,
        // 400 pixels.
        mShowRect.set(rect.left * width, rect.top * height, rect.right * width, rect.bottom * height);
        mShader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mZoomPaint.setShader(mShader);
        if (bitmap != null) {
            mToBitmap.reset();
            // Undoes the display rotation about the shown centre, moves the shown rectangle to the
            // origin, then scales its size to the bitmap's. For example, with angle 0, an 800 by
            // 300 rectangle at (100, 100) and a 1600 by 600 bitmap, the point (500, 250) maps to
            // pixel (800, 300).
            mToBitmap.postRotate(-angle, mShowRect.centerX(), mShowRect.centerY());
            mToBitmap.postTranslate(-mShowRect.left, -mShowRect.top);
            // Math.max keeps a zero-sized rectangle from dividing by zero.
            mToBitmap.postScale(bitmap.getWidth() / Math.max(1f, mShowRect.width()), bitmap.getHeight() / Math.max(1f, mShowRect.height()));
        }
        mX = mShowRect.centerX();
        mY = mShowRect.centerY();
        // The ring starts at the centre, and its colour is read without telling the listener.
        pick(false);
        invalidate();
    }

    /** Whether the magnifier is shown. */
    public void setShowZoom(boolean showZoom) {
        mShowZoom = showZoom;
        invalidate();
    }

    private void pick(boolean notify) {
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }
        mPoint[0] = mX;
        mPoint[1] = mY;
        mToBitmap.mapPoints(mPoint);
        // Points outside the frame read its nearest edge pixel.
        int x = (int) Math.max(0, Math.min(mBitmap.getWidth() - 1, mPoint[0]));
        int y = (int) Math.max(0, Math.min(mBitmap.getHeight() - 1, mPoint[1]));
        mColor = mBitmap.getPixel(x, y);
        if (notify && mListener != null) {
            mListener.onColor(mColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            // Returning false lets touches pass to the views below when no frame is set.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            mX = Math.max(0, Math.min(getWidth(), event.getX()));
            mY = Math.max(0, Math.min(getHeight(), event.getY()));
            // Putting the finger down only moves the ring; moving and lifting also report the
            // colour.
            pick(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mX < 0) {
            return;
        }
        if (mShowZoom && mShader != null) {
            // The magnifier sits above the ring, clear of it by twice the ring radius, and flips
            // below when it would cross the top edge.
            float zoomY = mY - mZoomRadius - mRadius * 2 < 0 ? mY + mZoomRadius + mRadius * 2 : mY - mZoomRadius - mRadius * 2;
            mPoint[0] = mX;
            mPoint[1] = mY;
            mToBitmap.mapPoints(mPoint);
            // Converts bitmap pixels to view pixels in the magnifier. For example, an
            // 800-pixel-wide shown rectangle of a 1600-pixel bitmap gives 1.5.
            float scale = ZOOM * mShowRect.width() / mBitmap.getWidth();
            mShaderMatrix.reset();
            // Puts the picked bitmap pixel at the origin, enlarges it, turns it like the display,
            // then moves it to the magnifier's centre, so the picked point shows in the middle.
            mShaderMatrix.postTranslate(-mPoint[0], -mPoint[1]);
            mShaderMatrix.postScale(scale, scale);
            mShaderMatrix.postRotate(mAngle);
            mShaderMatrix.postTranslate(mX, zoomY);
            mShader.setLocalMatrix(mShaderMatrix);
            canvas.drawCircle(mX, zoomY, mZoomRadius, mZoomPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mX, zoomY, mZoomRadius, mPaint);
        }
        // Forcing full alpha keeps the ring visible when the picked pixel is transparent.
        mPaint.setColor(mColor | 0xFF000000);
        canvas.drawCircle(mX, mY, mRadius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The white outer ring lies one stroke width outside the coloured one.
        canvas.drawCircle(mX, mY, mRadius + mPaint.getStrokeWidth(), mPaint);
    }
}
