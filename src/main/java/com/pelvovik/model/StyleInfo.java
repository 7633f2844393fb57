/*
 * Holds one sticker style's server fields and, once downloaded, the frame data read from its
 * config.json. All fields are public and set directly.
 */
package com.pelvovik.model;

import java.util.ArrayList;

/**
 * A sticker style: its zip on the server and, once downloaded, its folder and frames.
 */
public class StyleInfo {
    /** Numeric id of the style. */
    public int pid;
    /** Resource id on the server. */
    public String resourceId;
    /** Display name. */
    public String code;
    /** Address of the style's zip. */
    public String caption;
    /** Address of its cover image. */
    public String icon;
    /** Id of its category. */
    public String category;
    public long nTime;
    /** Whether the zip is downloaded and unpacked into mlocalpath. */
    public boolean isdownloaded;
    /** Folder of the unpacked style, holding config.json and the frames. */
    public String mlocalpath;
    /** Size of the frames, in pixels (from config.json). */
    public int srcWidth;
    public int srcHeight;
    /** Length of one frame cycle, in milliseconds (from config.json). */
    public int du;
    /** Display scale. */
    public float disf = 1f;
    /** Frame image paths (from config.json). */
    public ArrayList<String> frames = new ArrayList<>();

    public boolean isSetSizeW() {
        // True only when both frame sides are positive, so the default 0 in either side gives
        // false.
        return srcWidth > 0 && srcHeight > 0;
    }

    @Override
    public String toString() {
        // Only the id, name and zip address are printed.
        return "StyleInfo{pid=" + pid + ", code=" + code + ", caption=" + caption + "}";
    }
}
