// Stand-in for the video engine's bridge to its native renderer: it binds the renderer's pictures
// to the media they show.
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;

import java.util.Map;
import java.util.WeakHashMap;

public class NativeBridge {
    private static final Map<ImageObject, MediaObject> sBindings = new WeakHashMap<>();

    public static synchronized void bindMedia(ImageObject image, MediaObject media) {
        sBindings.put(image, media);
    }
}
