// Stand-in for the video engine's (com.alvaza) renderer-side half of a media: the picture (a video
// for video media) the renderer plays it through, and the group of an animated layer it is bound to.
package com.alvaza.internal.editor.modal;

import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;

public class InternalMediaObject {
    private final MediaObject mMedia;
    private ImageObject mImage;
    private MGroup mGroup;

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
        mGroup = group;
    }

    /** Keeps the picture on only while the group it is bound to plays it. */
    public void refresh() {
        if (mImage != null && mGroup != null) {
            mImage.setEnabled(mGroup.hasImage(mImage));
        }
    }

    /** Unbinds the picture and the group, so the next use starts from a fresh picture. */
    public void reset() {
        mImage = null;
        mGroup = null;
    }
}
