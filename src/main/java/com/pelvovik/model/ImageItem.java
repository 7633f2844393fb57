/*
 * Pairs a gallery picture or video with a pick flag the album screen can toggle; the media itself
 * is fixed, and only the selection changes.
 */
package com.pelvovik.model;

/**
 * A picture or video of the device's gallery as the album lists it: the media and whether it is
 * picked.
 */
public class ImageItem {
    public final Image image;
    /**
     * Starts false and is public, so any holder can flip it directly.
     */
    public boolean selected;

    public ImageItem(Image image) {
        this.image = image;
    }

    /** A gallery media: its file, whether it is a video, and its length in milliseconds. */
    public static class Image {
        private final String dataPath;
        private final boolean video;
        private final long duration;

        public Image(String dataPath, boolean video, long duration) {
            this.dataPath = dataPath;
            this.video = video;
            this.duration = duration;
        }

        public String getDataPath() {
            return dataPath;
        }

        public boolean isVideo() {
            return video;
        }

        public long getDuration() {
            return duration;
        }
    }
}
