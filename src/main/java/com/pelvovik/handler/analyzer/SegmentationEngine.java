/*
 * A subclass supplies the actual segmenter. Callers choose syncProcess to wait on their own thread
 * or asyncProcess to be answered later through the listener, and they end with release.
 */
package com.pelvovik.handler.analyzer;

import android.graphics.Bitmap;

import com.pelvovik.listener.OnEngineSegmentationListener;

/**
 * An engine that separates the person in a picture from its background: it is created before
 * use, answers with a mask picture (or the raw mask) and is released after.
 */
public abstract class SegmentationEngine {
    /**
     * Must run before either process call.
     */
    public abstract void create();

    /** Segments the picture on the caller's thread. */
    public abstract void syncProcess(Bitmap bitmap, OnEngineSegmentationListener listener);

    /**
     * Segments the picture in the background.
     *
     * @param model 1 answers with the raw mask, any other value with a mask picture
     */
    public abstract void asyncProcess(Bitmap bitmap, OnEngineSegmentationListener listener, int model);

    public abstract void release();
}
