// Stand-in for the video engine's (com.alvaza) watermark display modes.
package com.alvaza.models;

public class Watermark {
    /** The watermark shows for the whole video. */
    public static final int MODE_DEFAULT = 0;
    /** The watermark shows at the start and the end only. */
    public static final int MODE_HEAD_TAIL = 1;
}
