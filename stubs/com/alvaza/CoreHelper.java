// Stand-in for the video engine's (com.alvaza) core settings: the size limit of template images,
// the decoder choice and the registered MVs (animated templates) by index. The app registers no
// MV and never forces the software decoder.
package com.alvaza;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alvaza.models.mv.MVInfo;

public class CoreHelper {
    /** The MV registered under index, or null: none is registered. */
    public static MVInfo getCurrentMV(int index) {
        return null;
    }

    /** Longest edge, in pixels, that a template image is decoded at: the screen's longest edge. */
    public static int getAEImageSizeLimit() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isForceSWDecoder() {
        return false;
    }
}
