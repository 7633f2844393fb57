/*
 * Turns the chosen size into engine export settings. getBitRate and getVideoConfig read the export
 * configuration from SdkEntry's service, and its bit rate and frame rate replace the defaults only
 * when they are positive.
 */
package com.pelvovik.model;

import com.alvaza.models.VideoConfig;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkService;
import com.pelvovik.manager.ExportConfiguration;

/**
 * The size and quality chosen for an export. minSide picks the shorter side of the frame from
 * {@link #MIN_SIDES}.
 */
public class ExportInfo {
    /** Shorter side of the exported frame, in pixels, by choice. */
    public static final int[] MIN_SIDES = {360, 480, 540, 720, 1080};

    /**
     * An index, not pixels: 3 by default, which is the 720 entry.
     */
    private int minSide = 3;

    public int getMinSide() {
        return minSide;
    }

    public void setMinSide(int minSide) {
        // Clamped to a valid index, so -2 becomes 0 and 9 becomes 4, and MIN_SIDES[minSide] never
        // goes out of range.
        this.minSide = Math.max(0, Math.min(MIN_SIDES.length - 1, minSide));
    }

    /** Bit rate for the chosen size, in bits per second, unless the export settings give one. */
    public int getBitRate() {
        SdkService service = SdkEntry.getSdkService();
        ExportConfiguration config = service == null ? null : service.getExportConfig();
        if (config != null && config.getVideoBitRateBps() > 0) {
            return config.getVideoBitRateBps();
        }
        // Otherwise uses four bits per pixel of a square of the shorter side: 720 gives 720·720·4
        // = 2,073,600.
        return MIN_SIDES[minSide] * MIN_SIDES[minSide] * 4;
    }

    /** The engine settings for a frame of the given width-to-height ratio on a background colour. */
    public VideoConfig getVideoConfig(float aspectRatio, int backgroundColor) {
        SdkService service = SdkEntry.getSdkService();
        ExportConfiguration config = service == null ? null : service.getExportConfig();
        VideoConfig videoConfig = new VideoConfig()
                .setAspectRatio(MIN_SIDES[minSide], aspectRatio)
                .setBackgroundColor(backgroundColor)
                .setVideoEncodingBitRate(getBitRate());
        // Only a positive configured frame rate is set; otherwise the VideoConfig keeps its own.
        if (config != null && config.getVideoFrameRate() > 0) {
            videoConfig.setVideoFrameRate(config.getVideoFrameRate());
        }
        return videoConfig;
    }
}
