// Stand-in for the video engine's clip fitting of template layer pictures.
package com.alvaza.utils.internal;

import android.graphics.Rect;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.MiscUtils;

import java.util.List;

public class ClipHelper {
    /**
     * Keeps each picture's clip inside the media (in its own pixels) and of the layer's shape
     * aspectRatio: a clip reaching past the media is cut back to it, then the largest centred part
     * of the layer's shape is kept.
     */
    public static void applyClip(MediaObject media, float aspectRatio, List<ImageObject> images) {
        Rect bounds = new Rect(0, 0, media.getWidth(), media.getHeight());
        for (ImageObject image : images) {
            Rect clip = image.getClipRect();
            if (clip == null || bounds.contains(clip) || !clip.intersect(bounds)) {
                continue;
            }
            Rect fitted = new Rect();
            MiscUtils.fixClipRect(aspectRatio, clip.width(), clip.height(), fitted);
            fitted.offset(clip.left, clip.top);
            image.setClipRect(fitted, fitted);
        }
    }
}
