/*
 * Converts between scroll offset and play time by the ratio of mDuration to mLineWidth, and
 * reports every scroll with that time. mByUser is set on each finger down and cleared only by
 * appScrollTo, so a fling after a touch still counts as the user's. mDragging is true from down to
 * lift or cancel. A lift also sends one final report with isDrag false, after the base class has
 * handled the event.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * The timeline's scroller. Its scroll offset is the play position: offset 0 is time 0 and the
 * timeline's line width is its duration (the rows inside it start half a screen in, so every
 * time can be scrolled under the play line). It tells each scroll with the position, whether
 * the user made it and whether a finger is still down.
 */
public class ThumbHorizontalScrollView extends HorizontalScrollView {

    /** Hears each scroll. */
    public interface ScrollViewListener {
        /**
         * progress is in ms; byUser is false for scrolls started by appScrollTo; isDrag is true
         * while a finger is down.
         */
        void onScrollProgress(int progress, boolean byUser, boolean isDrag);
    }

    private ScrollViewListener mListener;
    private GestureDetector mGestureDetector;
    private int mDuration;
    private int mLineWidth;
    private boolean mByUser;
    private boolean mDragging;

    public ThumbHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ThumbHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    /** Taps on the timeline go to this listener too. */
    public void setGestureDetector(GestureDetector.SimpleOnGestureListener listener) {
        mGestureDetector = new GestureDetector(getContext(), listener);
    }

    /** The duration the timeline shows, in ms. */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /** The width of the timeline's content (the duration), in pixels. */
    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
    }

    /** Where time 0 lies in a row inside the timeline: half the scroller's width. */
    static int getStartOffset(View row) {
        ViewParent parent = row.getParent();
        // Walks up through any number of nested layouts; a row outside any scroller gets 0.
        while (parent != null && !(parent instanceof ThumbHorizontalScrollView)) {
            parent = parent.getParent();
        }
        return parent == null ? 0 : ((View) parent).getWidth() / 2;
    }

    /** The play position at the current offset, in ms. */
    public int getProgress() {
        return getProgress(getScrollX());
    }

    private int getProgress(int scrollX) {
        // Without a line width there is no scale, so the position is 0.
        if (mLineWidth <= 0) {
            return 0;
        }
        // Example: line width 2000 px, duration 10000 ms and offset 500 give 2500 ms; offsets past
        // the line clamp to the duration.
        return Math.max(0, Math.min(mDuration, Math.round(scrollX * 1f / mLineWidth * mDuration)));
    }

    /** The offset of a play position in ms. */
    public int getScrollX(int progress) {
        if (mDuration <= 0) {
            return 0;
        }
        // Inverse of getProgress: 2500 ms in that example maps back to 500 px; the result is not
        // clamped.
        return Math.round(progress * 1f / mDuration * mLineWidth);
    }

    /** Scrolls from the app (not the user). */
    public void appScrollTo(int x, boolean smooth) {
        // Cleared before scrolling so the onScrollChanged calls it triggers report byUser false.
        mByUser = false;
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector != null) {
            // Sees every event before the children and the scrolling, so taps reach it even when a
            // child handles them.
            mGestureDetector.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mByUser = true;
            mDragging = true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Reported after super so the position includes any scroll from this event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mListener != null) {
                mListener.onScrollProgress(getProgress(), mByUser, false);
            }
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollProgress(getProgress(l), mByUser, mDragging);
        }
    }
}
