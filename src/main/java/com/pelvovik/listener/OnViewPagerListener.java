package com.pelvovik.listener;

/**
 * Page changes of a list that scrolls one full page at a time.
 */
public interface OnViewPagerListener {
    /** The page at position left the screen; isNext: it was left forwards. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position settled on the screen; isBottom: it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
