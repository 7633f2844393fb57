/*
 * Calls from the recorder's menu into the recorder. getMenuStatue and isNext are queries that
 * decide what the menu offers. The other methods answer the menu's buttons and return nothing.
 */
package com.pelvovik.fragment.recorder;

/**
 * The recorder as its menu sees it: the menu's buttons and what the menu asks.
 */
public interface RecorderMenuListener {
    /**
     * @return 0 when photo and video can be switched, 2 for photos only, anything else for video
     * only
     */
    int getMenuStatue();

    /** Whether what is recorded so far is enough to go on. */
    boolean isNext();

    void onBeauty();

    void onCancel();

    /** The self-timer, in seconds (0 for none). */
    void onDelay(int delay);

    /** Deletes the saved file at position. */
    void onDeleteFile(int position);

    void onDeleteMusic();

    void onFilter();

    void onFlash();

    void onMusic();

    void onNext();

    /** @param isPhoto true takes a photo, false starts or stops recording */
    void onRecorder(boolean isPhoto);

    /** The recording speed factor, e.g. 0.5 or 2. */
    void onSpeed(double speed);

    /** Switches between the front and back camera. */
    void onSwitch();
}
