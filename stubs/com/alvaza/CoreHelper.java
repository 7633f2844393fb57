// Stand-in for the video engine's (com.alvaza) core settings: the size limit of template images,
// the decoder choice and the registered MVs (animated templates) by index.
package com.alvaza;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alvaza.models.mv.MVInfo;

import java.util.ArrayList;
import java.util.List;

public class CoreHelper {
    private static final List<MVInfo> sMVs = new ArrayList<>();
    private static boolean sForceSWDecoder;

    /** The MV registered under index, or null. */
    public static synchronized MVInfo getCurrentMV(int index) {
        return index >= 0 && index < sMVs.size() ? sMVs.get(index) : null;
    }

    /** Longest edge, in pixels, that a template image is decoded at: the screen's longest edge. */
    public static int getAEImageSizeLimit() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static synchronized boolean isForceSWDecoder() {
        return sForceSWDecoder;
    }
}
