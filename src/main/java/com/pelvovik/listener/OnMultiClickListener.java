/*
 * Drops clicks that come within MIN_CLICK_DELAY_TIME of the last click let through; subclasses put
 * their action in onSingleClick.
 */
package com.pelvovik.listener;

import android.view.View;

/**
 * A click listener that lets through only one click in a short time, so a quick double tap runs
 * the action once.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // With clicks at 1000 and 1300 ms, the second is dropped; a dropped click doesn't reset
        // the time, so a click at 1500 passes.
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
