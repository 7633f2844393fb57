/*
 * A scroll listener on the RecyclerView asks the listener for page mCurrentPage + 1 when the last
 * visible item is within PRELOAD of the adapter's end and mCurrentPage is below mLastPage.
 * mRequesting blocks further requests until onRequstCompleted is called. The caller must also call
 * setPage when a page arrives, or the same page number is asked for again.
 */
package com.pelvovik.utils.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvovik.adapter.BasePageAdapter;

/**
 * Loads a paged list page by page: when the list is scrolled near its end and the server has
 * more pages, it asks for the next one, one request at a time.
 */
public class PageDataHandler {
    /** How close to the end (in items) the next page is asked for. */
    private static final int PRELOAD = 2;
    private final BasePageAdapter<?> mAdapter;
    private final OnLoadPageListener mListener;
    private int mCurrentPage;
    private int mLastPage;
    /**
     * Set when a page is asked for; only onRequstCompleted clears it, and setPage does not.
     */
    private boolean mRequesting;

    /** Asks for a page of the list (counted from 1). */
    public interface OnLoadPageListener {
        void onLoad(int page);
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView also calls onScrolled with zero deltas after a layout, so a short first
            // page can trigger the next request without any scrolling.
            if (mRequesting || !hasMore() || !nearEnd(recyclerView)) {
                return;
            }
            mRequesting = true;
            mListener.onLoad(mCurrentPage + 1);
        }
    };

    public PageDataHandler(BasePageAdapter<?> adapter, OnLoadPageListener listener) {
        mAdapter = adapter;
        mListener = listener;
    }

    /** The page loaded last and the number of pages the server has. */
    public void setPage(int currentPage, int lastPage) {
        mCurrentPage = currentPage;
        mLastPage = lastPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getLastPage() {
        return mLastPage;
    }

    /** The state of the list's footer: more pages to come, or all loaded. */
    public BasePageAdapter.FootLoading getLoading() {
        return hasMore() ? BasePageAdapter.FootLoading.LOADING : BasePageAdapter.FootLoading.LOADING_NO;
    }

    private boolean hasMore() {
        // With both pages at 0, as before the first setPage, nothing more is asked for.
        return mCurrentPage < mLastPage;
    }

    /** The page asked for has arrived (or failed): the next one may be asked for. */
    public void onRequstCompleted() {
        mRequesting = false;
    }

    public void addOnScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(mScrollListener);
    }

    public void removeOnScrollListener(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    private boolean nearEnd(RecyclerView recyclerView) {
        int count = mAdapter.getItemCount();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = -1;
            // Passing null lets the manager make the array, and the furthest span's last item
            // counts.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            // Any other layout manager counts as near the end only when it cannot scroll further
            // forward on either axis.
            return !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1);
        }
        // With 20 items and PRELOAD 2, the next page is asked for once item 17 or later is
        // visible; an empty adapter asks at once.
        return last >= count - 1 - PRELOAD;
    }
}
