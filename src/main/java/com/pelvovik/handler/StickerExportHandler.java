package com.pelvovik.handler;

import android.content.Context;
import android.graphics.RectF;

import com.alvaza.VirtualVideo;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.utils.CommonStyleUtils;

/**
 * Turns a sticker into the engine's picture overlay: its style's frames, placed by the sticker's
 * rectangle (in pixels of a preview of the given size) around its centre, for its time range.
 */
public class StickerExportHandler {
    private final StickerInfo mStickerInfo;
    private final int mWidth;
    private final int mHeight;

    public StickerExportHandler(Context context, StickerInfo stickerInfo, int width, int height) {
        mStickerInfo = stickerInfo;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Builds the overlay and keeps it on the sticker (DataManager.loadPreview adds it to the
     * video); with a video it is added there at once. A sticker whose style is not unpacked yet
     * gets none.
     */
    public void export(VirtualVideo video) {
        mStickerInfo.getLiteObjects().clear();
        StyleInfo style = CommonStyleUtils.getStyleInfo(mStickerInfo.getStyleId());
        if (style == null || style.frames.isEmpty() || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        RectF original = mStickerInfo.getRectOriginal();
        float w = original != null ? original.width() : style.srcWidth;
        float h = original != null ? original.height() : style.srcHeight;
        float[] center = mStickerInfo.getCenterxy();
        float fw = w / mWidth;
        float fh = h / mHeight;
        RectF show = new RectF(center[0] - fw / 2, center[1] - fh / 2, center[0] + fw / 2, center[1] + fh / 2);
        CaptionLiteObject overlay = new CaptionLiteObject(style.frames, show);
        overlay.setTimelineRange(mStickerInfo.getStart() / 1000f, mStickerInfo.getEnd() / 1000f);
        mStickerInfo.getLiteObjects().add(overlay);
        if (video != null) {
            video.addCaptionLiteObject(overlay);
        }
    }
}
