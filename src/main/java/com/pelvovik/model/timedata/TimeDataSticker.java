/*
 * Fixes the kind to TYPE_STICKER and takes the first range from the sticker's own start and end,
 * truncated to int.
 */
package com.pelvovik.model.timedata;

import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.StickerInfo;

import java.util.function.IntSupplier;

/**
 * A sticker on the timeline's data rows.
 */
public class TimeDataSticker extends TimeDataInfo<StickerInfo> {
    public TimeDataSticker(EditDataHandler handler, IntSupplier currentTime, int index, StickerInfo data) {
        super(handler, currentTime, TYPE_STICKER, index, data, (int) data.getStart(), (int) data.getEnd());
    }
}
