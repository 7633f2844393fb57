/*
 * A second finger going down starts a zoom: the layout intercepts the gesture from its children,
 * asks its parent not to take it and records the finger distance. While zooming, moves report the
 * start distance over the current one, and any finger lifting ends the zoom. A single finger
 * passes to the children; only when none takes it does this layout receive the down.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The timeline's frame: a two-finger pinch on it zooms the timeline. It reports the gesture's
 * start, the zoom (the starting finger distance over the current one, so spreading the fingers
 * gives less time per thumbnail) and its end; a tap that no child takes is reported too.
 */
public class EditZoomRelativeLayout extends RelativeLayout {

    /** Hears the pinch and the taps on empty space. */
    public interface OnZoomListener {
        void onZoom(double scale);

        void onSingleDown();

        void onDown();

        void onUp();
    }

    private OnZoomListener mListener;
    private double mStartSpan;
    /**
     * True from the second finger's down until a finger lifts; while set, every event is
     * intercepted.
     */
    private boolean mZooming;

    public EditZoomRelativeLayout(Context context) {
        this(context, null);
    }

    public EditZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnZoomListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
            startZoom(ev);
            return true;
        }
        return mZooming || super.onInterceptTouchEvent(ev);
    }

    private void startZoom(MotionEvent ev) {
        mZooming = true;
        mStartSpan = span(ev);
        // Stops an enclosing scroller from treating the two-finger gesture as a scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (mListener != null) {
            mListener.onDown();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onSingleDown();
                }
                // Claiming the down is what lets a later second finger arrive here as a pointer
                // down.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mZooming && event.getPointerCount() == 2) {
                    startZoom(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mZooming && event.getPointerCount() >= 2 && mListener != null) {
                    double span = span(event);
                    if (span > 0 && mStartSpan > 0) {
                        // Example: fingers 200 px apart at the start and 400 px now give 0.5;
                        // pinched to 100 px they give 2. Zero distances are skipped so nothing is
                        // divided by zero.
                        mListener.onZoom(mStartSpan / span);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting, even one of three, ends the zoom; moves are then ignored
                // until a pointer down leaves exactly two fingers down.
                if (mZooming) {
                    mZooming = false;
                    if (mListener != null) {
                        mListener.onUp();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private static double span(MotionEvent event) {
        // Uses pointer indices 0 and 1, whichever fingers those are.
        return Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
