// Stand-in for the video engine's (com.alvaza) renderer-side half of a media: the picture (a video
// for video media) the renderer plays it through. There is no renderer here: binding it to the group
// of an animated layer and refreshing it do nothing.
package com.alvaza.internal.editor.modal;

import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;

public class InternalMediaObject {
    private final MediaObject mMedia;
    private ImageObject mImage;

    public InternalMediaObject(MediaObject media) {
        mMedia = media;
    }

    /** The picture the media plays through, made on first use: a VideoObject for a video. */
    public ImageObject getImage() {
        if (mImage == null) {
            mImage = mMedia.getMediaType() == MediaType.MEDIA_VIDEO_TYPE
                    ? new VideoObject(mMedia.getMediaPath()) : new ImageObject(mMedia.getMediaPath());
        }
        return mImage;
    }

    /** Whether the picture already plays up to the end of the media's usable part. */
    public boolean isAtEnd() {
        return mImage != null && mImage.getEndTime() > 0
                && mImage.getEndTime() >= Math.round(mMedia.getTrimEnd() * 1000);
    }

    public void setGroup(MGroup group) {
    }

    public void refresh() {
    }

    /** Unbinds the picture, so the next use starts from a fresh picture. */
    public void reset() {
        mImage = null;
    }
}
