// Stand-in for the video engine's (com.alvaza) ways of fitting a media into its frame.
package com.alvaza.models;

public enum AspectRatioFitMode {
    /** The whole media shows inside the frame. */
    KEEP_ASPECTRATIO,
    /** The media fills the frame, its overflow cut off. */
    KEEP_ASPECTRATIO_EXPANDING
}
