/*
 * Keeps one eager singleton whose lookup asks CommonStyleUtils and then filters by resource id.
 */
package com.pelvovik.utils.net;

import android.text.TextUtils;

import com.pelvovik.model.StyleInfo;
import com.pelvovik.utils.CommonStyleUtils;

/**
 * Finds the sticker styles read so far (see CommonStyleUtils.getConfig).
 */
public class StickerUtils {
    private static final StickerUtils INSTANCE = new StickerUtils();

    public static StickerUtils getInstance() {
        return INSTANCE;
    }

    /** The style with this id, when it is the given resource (or no resource is given); else null. */
    public StyleInfo getStyleInfo(int styleId, String resourceId) {
        StyleInfo info = CommonStyleUtils.getStyleInfo(styleId);
        // For a style found with resourceId "a": a null or empty argument, or "a", returns it,
        // while "b" returns null. A missing style returns null either way.
        if (info == null || TextUtils.isEmpty(resourceId) || TextUtils.equals(resourceId, info.resourceId)) {
            return info;
        }
        return null;
    }
}
