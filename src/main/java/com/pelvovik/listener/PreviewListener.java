/*
 * Adds preparation, play-pause changes and completion to the position events of
 * PreviewPositionListener.
 */
package com.pelvovik.listener;

/**
 * Hears the preview's state besides its position: prepared, playing or paused, and finished.
 */
public interface PreviewListener extends PreviewPositionListener {
    void onPrepared();

    void onPlayPause(boolean isPlaying);

    void onCompletion();
}
