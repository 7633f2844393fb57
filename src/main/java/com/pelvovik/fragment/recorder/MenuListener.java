/*
 * Callbacks the recorder uses to keep its menu in step: flash availability, music, recorded length
 * and frame rate, recording state, and newly saved files.
 */
package com.pelvovik.fragment.recorder;

import java.util.ArrayList;

/**
 * The recorder's menu as the recorder drives it: what it shows while recording and after.
 */
public interface MenuListener {
    /**
     * @return 0 when the menu used the back key, -1 when the recorder handles it
     */
    int onBackPress();

    /**
     * Whether the flash button can be used.
     */
    void setEnabledFlash(boolean enable);

    /** The music recorded to; null or empty for none. */
    void setMusic(String music);

    /** The recorded length as text and the frame rate. */
    void screenDuration(String timeText, int fps);

    /** Switches the menu between recording and not recording. */
    void setRecorderUI(boolean isRecorder);

    /** Adds the files just saved to the list of saved files. */
    void setSaveFile(ArrayList<String> file);
}
