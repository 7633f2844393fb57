/*
 * Receives the preview's play position in milliseconds as it changes.
 */
package com.pelvovik.listener;

/**
 * Hears the preview's play position, in milliseconds, while it plays or seeks.
 */
public interface PreviewPositionListener {
    void onGetPosition(int position);
}
