// Stand-in for the video engine's bridge to its native renderer, which binds the renderer's
// pictures to the media they show. There is no renderer here: binding does nothing.
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;

public class NativeBridge {
    public static void bindMedia(ImageObject image, MediaObject media) {
    }
}
