// Stand-in for the video engine's (com.alvaza) picture watermark: a media shown over the whole
// video where its show rectangle says.
package com.alvaza.models;

public class WatermarkEx {
    private final MediaObject mMediaObject;

    public WatermarkEx(MediaObject mediaObject) {
        mMediaObject = mediaObject;
    }

    @Override
    public String toString() {
        return "WatermarkEx{" + mMediaObject + '}';
    }
}
