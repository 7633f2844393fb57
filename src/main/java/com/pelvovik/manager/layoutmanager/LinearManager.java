/*
 * Attaching to a RecyclerView installs a PagerSnapHelper and a child attach listener, and the
 * pager behaviour needs both. Page selection is reported from two places: when the very first
 * child attaches, and whenever scrolling comes to rest on the snapped view. Each scroll step
 * records its signed distance in mDrift, which tells the release callback which way the list was
 * moving.
 */
package com.pelvovik.manager.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.listener.OnViewPagerListener;

/**
 * A LinearLayoutManager that turns its list into a pager: every fling snaps to one full item,
 * and the listener hears which page was left and which page settled.
 */
public class LinearManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View child) {
            // Reports only while a single child is laid out, which is the first page on the first
            // layout; other attaches happen mid-scroll, and the idle handler below reports those
            // pages once they settle.
            if (mListener != null && getChildCount() == 1) {
                mListener.onPageSelected(getPosition(child), getPosition(child) == getItemCount() - 1);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View child) {
            if (mListener != null) {
                // A last scroll step of zero or more means the list moved toward later items, so a
                // dy of 30 reports true and a dy of -30 reports false.
                mListener.onPageRelease(mDrift >= 0, getPosition(child));
            }
        }
    };
    private OnViewPagerListener mListener;
    private int mDrift;

    public LinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        // Removing the listener first keeps it registered only once if the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View view = mSnapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // The second argument is true only for the last item, for example position 9 of
                // 10.
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
