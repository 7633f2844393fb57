package com.pelvovik.listener;

/**
 * The picture-in-picture and canvas actions of the edit menu that the editor screen carries out
 * with its own panels.
 */
public interface OnCollaageListener {
    /** Opens the picker of a watermark picture. */
    void onAddWatermark();

    /** Opens the canvas style picker. */
    void onCanvasStyle();

    /** Opens the picker of a video to take the music from. */
    void onExtractMusic();

    /** Shows the picture-in-picture album. */
    void setPipAlbumVisibility();
}
