/*
 * Callbacks of a segmentation engine's run; AnalyzerManager uses only the Bitmap result and counts
 * the raw-buffer one as failure.
 */
package com.pelvovik.listener;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * The result of a segmentation engine: a mask picture, or the raw mask (one confidence float per
 * pixel, row by row) with its size, or the reason it failed.
 */
public interface OnEngineSegmentationListener {
    void onSuccess(Bitmap mask);

    void onSuccess(ByteBuffer mask, int width, int height);

    void onFail(String msg);
}
