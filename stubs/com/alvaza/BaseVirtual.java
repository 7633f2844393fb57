// Stand-in for the video engine's (com.alvaza) base of its virtual videos: result codes, sizes,
// music creation and the output size that a list of scenes asks for.
package com.alvaza;

import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.List;

public class BaseVirtual {
    public static final int RESULT_SUCCESS = VirtualVideo.RESULT_SUCCESS;
    /** Export result code of an export that the listener cancelled. */
    public static final int WHAT_EXPORT_CANCEL = VirtualVideo.RESULT_CANCELED;

    public static Music createMusic(String path) {
        return new Music(path);
    }

    /**
     * Fills size from its width (the longest edge wanted) and the aspect ratio asp; an asp of 0 or
     * less takes the ratio of the first scene's first media. Returns the ratio used.
     */
    public static float getMediaObjectOutSize(List<Scene> scenes, float asp, Size size) {
        float ratio = asp;
        if (ratio <= 0) {
            ratio = 1f;
            if (scenes != null && !scenes.isEmpty() && !scenes.get(0).getAllMedia().isEmpty()) {
                MediaObject media = scenes.get(0).getAllMedia().get(0);
                if (media.getWidth() > 0 && media.getHeight() > 0) {
                    ratio = media.getWidth() / (float) media.getHeight();
                }
            }
        }
        int max = Math.max(size.width, size.height);
        if (ratio >= 1f) {
            size.set(max, Math.round(max / ratio));
        } else {
            size.set(Math.round(max * ratio), max);
        }
        return ratio;
    }

    /** A size in pixels. */
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void set(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** A size in fractional units. */
    public static class SizeF {
        private final float mWidth;
        private final float mHeight;

        public SizeF(float width, float height) {
            mWidth = width;
            mHeight = height;
        }

        public float getWidth() {
            return mWidth;
        }

        public float getHeight() {
            return mHeight;
        }
    }
}
