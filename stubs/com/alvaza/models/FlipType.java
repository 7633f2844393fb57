// Stand-in for the video engine's (com.alvaza) mirroring of a media.
package com.alvaza.models;

public enum FlipType {
    FLIP_TYPE_NONE,
    /** Mirrored left to right. */
    FLIP_TYPE_HORIZONTAL,
    /** Mirrored top to bottom. */
    FLIP_TYPE_VERTICAL,
    /** Mirrored both ways (a half turn). */
    FLIP_TYPE_VERTICAL_HORIZONTAL
}
