/*
 * Converts the timeline's dp sizes to pixels once, using the system display density. It also holds
 * ITEM_TIME, the mutable zoom scale that the timeline code shares.
 */
package com.pelvovik.utils;

import android.content.res.Resources;

/**
 * The sizes of the editor's timeline in pixels, and its scale: how many seconds one thumbnail
 * stands for (changed by zooming).
 */
public class EditValueUtils {
    /**
     * Read from system resources when the class loads, so no Context is needed; at density 3, for
     * example, THUMB_WIDTH is 150 px.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /** Width of one thumbnail on the main track. */
    public static final float THUMB_WIDTH = 50 * DENSITY;
    /** Height of the main track. */
    public static final int LINE_HEIGHT = Math.round(50 * DENSITY);
    /** Width of one thumbnail on a picture-in-picture row. */
    public static final float PIP_WIDTH = 30 * DENSITY;
    /** Height of one row of picture-in-picture, caption or sticker items. */
    public static final float PIP_HEIGHT = 30 * DENSITY;
    /** Width of the tablet layout's menu beside the timeline. */
    public static final int EDIT_MENU_WIDTH = Math.round(80 * DENSITY);
    /** Length of the ending's caption, in seconds. */
    public static final float ENDING_TIME = 2f;
    /** Seconds of the edit that one thumbnail stands for; 1 at the start of an edit. */
    public static float ITEM_TIME = 1f;

    /**
     * No range check is made; the value is stored exactly as given.
     */
    public static void setItemTime(float itemTime) {
        ITEM_TIME = itemTime;
    }
}
