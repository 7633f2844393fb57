/*
 * Holds the export settings as public fields that the editor reads directly, with defaults of a
 * 720-pixel min side, 4 Mbps, 30 frames per second and a half-second trailer fade. The nested
 * Builder writes into one instance it creates up front, and get() hands out that same instance, so
 * setters called after get() still change the returned configuration. Only the bit rate is
 * converted on the way out, from megabits to bits per second.
 */
package com.pelvovik.manager;

/**
 * How the editor exports: where the file goes, its size and quality, length limits, trailer and
 * watermark. Made with {@link Builder}.
 */
public class ExportConfiguration {
    public String savePath;
    public boolean saveToAlbum;
    public String albumName;
    public String relativePath;
    public int videoMinSide = 720;
    /** Bit rate in megabits per second. */
    public double videoBitRate = 4;
    public int videoFrameRate = 30;
    public boolean exportDialog;
    public boolean useCustomExportGuide;
    /** Longest export, in seconds; 0 for no limit. */
    public float videoDuration;
    /** Longest imported video, in seconds; 0 for no limit. */
    public float importVideoDuration;
    public String trailerPath;
    public float trailerDuration;
    /**
     * In seconds. No Builder setter writes it, so it stays at 0.5 unless assigned directly.
     */
    public float trailerFadeDuration = 0.5f;
    public String watermarkPath;
    public int watermarkGravity;
    public int watermarkAdjX;
    public int watermarkAdjY;
    public int watermarkShowMode;
    public boolean textWatermark;
    public String textWatermarkContent;
    public int textWatermarkSize;
    public int textWatermarkColor;
    public int textWatermarkShadowColor;

    public int getVideoMinSide() {
        return videoMinSide;
    }

    /**
     * Multiplies by a million and truncates: 4 gives 4,000,000 and 2.5 gives 2,500,000. A rate
     * above about 2147 Mbps is beyond int range, and the cast saturates at Integer.MAX_VALUE.
     */
    public int getVideoBitRateBps() {
        return (int) (videoBitRate * 1000 * 1000);
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public boolean isExportDialog() {
        return exportDialog;
    }

    public boolean isUseCustomExportGuide() {
        return useCustomExportGuide;
    }

    /** Whether exports carry a picture or text watermark. */
    public boolean isWatermark() {
        // A non-null picture path is enough even when textWatermark is false, and both kinds may
        // be on at once.
        return watermarkPath != null || textWatermark;
    }

    public static class Builder {
        /**
         * Created once per Builder. Every setter changes it in place and returns the Builder for
         * chaining.
         */
        private final ExportConfiguration config = new ExportConfiguration();

        public Builder setSavePath(String path) {
            config.savePath = path;
            return this;
        }

        public Builder saveToAlbum(boolean saveToAlbum) {
            config.saveToAlbum = saveToAlbum;
            return this;
        }

        /** The album the export is filed under and its folder, relative to the shared storage. */
        public Builder setRelativePath(String albumName, String relativePath) {
            config.albumName = albumName;
            config.relativePath = relativePath;
            return this;
        }

        public Builder setVideoMinSide(int minSide) {
            config.videoMinSide = minSide;
            return this;
        }

        /**
         * Takes megabits per second and getVideoBitRateBps does the conversion, so pass 8 for 8
         * Mbps, not 8000000.
         */
        public Builder setVideoBitRate(double mbps) {
            config.videoBitRate = mbps;
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            config.videoFrameRate = frameRate;
            return this;
        }

        public Builder useExportVideoSizeDialog(boolean use) {
            config.exportDialog = use;
            return this;
        }

        public Builder useCustomExportGuide(boolean use) {
            config.useCustomExportGuide = use;
            return this;
        }

        /**
         * Stored unchecked, so a negative value reaches the field as is.
         */
        public Builder setVideoDuration(float seconds) {
            config.videoDuration = seconds;
            return this;
        }

        public Builder setImportVideoDuration(float seconds) {
            config.importVideoDuration = seconds;
            return this;
        }

        public Builder setTrailerPath(String path) {
            config.trailerPath = path;
            return this;
        }

        /**
         * In seconds. trailerPath is set separately, and nothing here ties the two together.
         */
        public Builder setTrailerDuration(float seconds) {
            config.trailerDuration = seconds;
            return this;
        }

        public Builder setWatermarkPath(String path) {
            config.watermarkPath = path;
            return this;
        }

        public Builder setWatermarkGravity(int gravity) {
            config.watermarkGravity = gravity;
            return this;
        }

        /** Offset of the watermark from its corner, in pixels. */
        public Builder setAdj(int x, int y) {
            config.watermarkAdjX = x;
            config.watermarkAdjY = y;
            return this;
        }

        public Builder setWatermarkShowMode(int mode) {
            config.watermarkShowMode = mode;
            return this;
        }

        /**
         * Turning this on makes isWatermark true even without a picture path; the content, size
         * and colors come from the setters below.
         */
        public Builder enableTextWatermark(boolean enable) {
            config.textWatermark = enable;
            return this;
        }

        public Builder setTextWatermarkContent(String content) {
            config.textWatermarkContent = content;
            return this;
        }

        public Builder setTextWatermarkSize(int size) {
            config.textWatermarkSize = size;
            return this;
        }

        /**
         * Colors are stored as plain ints, unchecked.
         */
        public Builder setTextWatermarkColor(int color) {
            config.textWatermarkColor = color;
            return this;
        }

        public Builder setTextWatermarkShadowColor(int color) {
            config.textWatermarkShadowColor = color;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so calling get twice yields the same
         * object.
         */
        public ExportConfiguration get() {
            return config;
        }
    }
}
