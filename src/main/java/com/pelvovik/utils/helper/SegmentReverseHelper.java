/*
 * Flips the invert flag of an existing portrait mask in place and reports success at once.
 * Otherwise it runs a segmentation with the loading indicator shown and reports that result.
 */
package com.pelvovik.utils.helper;

import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.MaskManager;

/**
 * Reverses the person keying of a media: what was keyed out stays and the person goes, or back.
 * A media not keyed yet is segmented first, with the loading dialog up meanwhile.
 */
public class SegmentReverseHelper {
    /** Hears whether the keying was reversed. */
    public interface OnReverseListener {
        void onResult(boolean success);
    }

    public static void reverse(MediaObject media, VideoHandlerListener listener, ILoading loading,
                               OnReverseListener onReverse) {
        MaskObject mask = media.getMaskObject();
        if (mask != null && MaskManager.PORTRAIT.equals(mask.getName())) {
            mask.setInvert(!mask.isInvert());
            // Refreshes so the flipped mask takes effect; on this path the callback runs before
            // reverse returns.
            media.refresh();
            onReverse.onResult(true);
            return;
        }
        loading.showLoading();
        // True asks for the inverted keying, since there was no portrait keying to flip. Loading
        // is hidden before reporting, so it closes on failure too.
        AnalyzerManager.getInstance().segment(media, true, success -> {
            loading.hideLoading();
            onReverse.onResult(success);
        });
    }
}
