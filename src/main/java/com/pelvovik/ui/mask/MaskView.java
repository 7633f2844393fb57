/*
 * Holds one MaskRender and forwards draws and touches to it; the render owns the shape's state and
 * this view only repaints and notifies. A gesture calls onDown at its first finger, then onChange
 * with a newly built keyframe after every event the render reports as a change, including a snap
 * to the centre on release.
 */
package com.pelvovik.ui.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.models.MaskObject;

/**
 * The mask editor over the preview: it draws the current mask's shape through its render and
 * reports each change of the shape by touch as a keyframe.
 */
public class MaskView extends View {

    /** Hears the start of a touch and each change of the shape. */
    public interface OnMaskListener {
        void onChange(MaskObject.KeyFrame keyFrame);

        void onDown();
    }

    private MaskRender mMaskRender;
    private OnMaskListener mListener;
    /**
     * While set, nothing is drawn and touches go to the views beneath.
     */
    private boolean mHide;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnMaskListener listener) {
        mListener = listener;
    }

    /** The shape to edit; null shows none. */
    public void setMaskRender(MaskRender maskRender) {
        mMaskRender = maskRender;
        invalidate();
    }

    /** Hides the shape (the mask is not on screen at the play position) and ignores touches. */
    public void setHide(boolean hide) {
        // Repaints only on an actual change.
        if (mHide != hide) {
            mHide = hide;
            invalidate();
        }
    }

    /** Shows the shape as the keyframe describes it. */
    public void setKeyframe(MaskObject.KeyFrame keyFrame) {
        // A null keyframe, or no render, is ignored and the shape stays as it was.
        if (mMaskRender != null && keyFrame != null) {
            mMaskRender.setKeyFrame(keyFrame);
            invalidate();
        }
    }

    /** The shape as a keyframe, or null without a render. */
    public MaskObject.KeyFrame getKeyFrame() {
        return mMaskRender == null ? null : mMaskRender.getKeyFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHide || mMaskRender == null) {
            // Returning false at the first finger means the rest of that gesture does not come to
            // this view.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onDown();
        }
        // Called for every event, so the render sees downs and ups and keeps its baselines and
        // snapping right.
        boolean changed = mMaskRender.onTouch(event);
        int action = event.getActionMasked();
        if (changed || action == MotionEvent.ACTION_UP) {
            invalidate();
            if (changed && mListener != null) {
                mListener.onChange(mMaskRender.getKeyFrame());
            }
        }
        // Consumes the whole gesture once it started here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mHide && mMaskRender != null) {
            mMaskRender.draw(canvas);
        }
    }
}
