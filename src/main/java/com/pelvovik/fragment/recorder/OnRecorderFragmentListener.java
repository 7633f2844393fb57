/*
 * The single callback the recorder's side panels send when confirmed.
 */
package com.pelvovik.fragment.recorder;

/**
 * The recorder's side panels (filter, music, media) as the recorder hears them: a panel is done.
 */
public interface OnRecorderFragmentListener {
    void onSure();
}
