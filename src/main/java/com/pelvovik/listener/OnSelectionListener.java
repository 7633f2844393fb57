/*
 * A music picker's outcome: the chosen music, or cancellation with none.
 */
package com.pelvovik.listener;

import com.pelvovik.model.AudioMusicInfo;

/**
 * The result of a music picker: the chosen music, or none.
 */
public interface OnSelectionListener {
    void onSelection(AudioMusicInfo info);

    void onCancel();
}
