/*
 * Each export works sticker by sticker. The old overlay list is cleared and the style is looked up
 * by id. A pixel rectangle is made once if the sticker has none. Its size, taken as fractions
 * around the stored centre, places a new CaptionLiteObject over the sticker's time span.
 */
package com.pelvovik.handler;

import android.content.Context;
import android.graphics.RectF;

import com.alvaza.VirtualVideo;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.utils.CommonStyleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns stickers into the engine's picture overlays: each one's style frames, placed by the
 * sticker's rectangle (in pixels of a preview of the given size) around its centre, for its time
 * range. A new sticker's rectangle is its style's size times its display scale, at its centre.
 */
public class StickerExportHandler {
    private final List<StickerInfo> mStickerInfos;
    private final int mWidth;
    private final int mHeight;

    public StickerExportHandler(Context context, StickerInfo stickerInfo, int width, int height) {
        // The single sticker goes into a fresh ArrayList so both constructors share one path.
        this(context, new ArrayList<>(Collections.singletonList(stickerInfo)), width, height);
    }

    public StickerExportHandler(Context context, ArrayList<StickerInfo> stickerInfos, int width, int height) {
        mStickerInfos = stickerInfos;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Builds the overlays and keeps them on the stickers (DataManager.loadPreview adds them to the
     * video); with a video they are added there at once. A sticker whose style is not unpacked yet
     * gets none.
     */
    public void export(VirtualVideo video) {
        for (StickerInfo sticker : mStickerInfos) {
            export(sticker, video);
        }
    }

    private void export(StickerInfo sticker, VirtualVideo video) {
        // Only the sticker's own list is emptied here. Overlays already in a video stay there
        // until removed through the sticker, as EditDataHandler.getBitmap does first.
        sticker.getLiteObjects().clear();
        StyleInfo style = CommonStyleUtils.getStyleInfo(sticker.getStyleId());
        if (style == null || style.frames.isEmpty() || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        RectF original = sticker.getRectOriginal();
        float[] center = sticker.getCenterxy();
        // The rectangle is made only once and then stored. For example, a 200x100 style, scale
        // 0.5, centre (0.5, 0.5) and a 1000x800 preview give (450, 375, 550, 425).
        if (original == null || original.isEmpty()) {
            float halfWidth = style.srcWidth * sticker.getDisf() / 2;
            float halfHeight = style.srcHeight * sticker.getDisf() / 2;
            original = new RectF(center[0] * mWidth - halfWidth, center[1] * mHeight - halfHeight,
                    center[0] * mWidth + halfWidth, center[1] * mHeight + halfHeight);
            sticker.setRectOriginal(original);
        }
        float w = original.width();
        float h = original.height();
        float fw = w / mWidth;
        float fh = h / mHeight;
        // Only the rectangle's size is used and its place comes from the centre, so the example
        // gives (0.45, 0.46875, 0.55, 0.53125).
        RectF show = new RectF(center[0] - fw / 2, center[1] - fh / 2, center[0] + fw / 2, center[1] + fh / 2);
        CaptionLiteObject overlay = new CaptionLiteObject(style.frames, show);
        // Dividing by 1000 turns the sticker's millisecond times into seconds on the overlay.
        overlay.setTimelineRange(sticker.getStart() / 1000f, sticker.getEnd() / 1000f);
        sticker.getLiteObjects().add(overlay);
        if (video != null) {
            video.addCaptionLiteObject(overlay);
        }
    }
}
