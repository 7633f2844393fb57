/*
 * The play state, position and length in milliseconds of a screen that plays an edit, plus the
 * handler holding the edit's data.
 */
package com.pelvovik.listener;

import com.pelvovik.handler.edit.EditDataHandler;

/**
 * A screen that plays an edit: its play state and position (milliseconds), its length and the
 * edit's data.
 */
public interface VideoListener {
    boolean isPlaying();

    void onVideoPause();

    int getCurrentPosition();

    /**
     * @param isScroll the seek comes from scrolling the timeline
     */
    void onSeekTo(int position, boolean isScroll);

    int getDuration();

    EditDataHandler getParamHandler();
}
