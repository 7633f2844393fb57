/*
 * Clamps each touch to the view's bounds, converts it to fractions of width and height for the
 * listener, and stores the clamped pixel position for a ring drawn under the finger. A lift or
 * cancel hides the ring by setting mX to -1, and every event redraws.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The touch layer over the preview while particles are painted: it reports where the finger
 * goes down, moves and lifts, as fractions (0..1) of the preview, and marks the finger.
 */
public class ParticleView extends View {

    /** Hears the finger, at fractions of the view. */
    public interface ParticleTouchListener {
        void onTouchDown(float x, float y);

        void onTouchMove(float x, float y);

        void onTouchUp();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ParticleTouchListener mListener;
    /**
     * -1 means no finger; onDraw tests only mX.
     */
    private float mX = -1;
    private float mY = -1;

    public ParticleView(Context context) {
        this(context, null);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
        mPaint.setColor(0xCCFFFFFF);
    }

    public void setListener(ParticleTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping first keeps fractions in 0..1 when the finger slides off the view; e.g. width
        // 1080 and x 540 give 0.5, x -20 gives 0.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        // Before layout the size is zero, and the fraction is then 0 rather than a division by
        // zero.
        float fx = getWidth() > 0 ? x / getWidth() : 0;
        float fy = getHeight() > 0 ? y / getHeight() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mX = x;
                mY = y;
                if (mListener != null) {
                    mListener.onTouchDown(fx, fy);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mX = x;
                mY = y;
                if (mListener != null) {
                    mListener.onTouchMove(fx, fy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mX = -1;
                if (mListener != null) {
                    mListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every event, the down included, keeps the whole gesture coming here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mX >= 0) {
            // A 16 dp ring centred on the clamped finger position.
            canvas.drawCircle(mX, mY, CoreUtils.dpToPixel(16), mPaint);
        }
    }
}
