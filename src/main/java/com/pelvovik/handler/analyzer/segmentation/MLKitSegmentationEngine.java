/*
 * Runs ML Kit selfie segmentation on bitmaps and hands each mask to an
 * OnEngineSegmentationListener. create() builds a stream-mode segmenter with raw-size masks.
 * asyncProcess submits a bitmap and reports the mask in one of two forms: the raw float buffer
 * with its size, or a white bitmap whose alpha comes from each pixel's confidence. release()
 * closes the client. Until create() runs, and again after release(), asyncProcess reports
 * "no_init" instead of segmenting.
 */
package com.pelvovik.handler.analyzer.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.pelvovik.handler.analyzer.SegmentationEngine;
import com.pelvovik.listener.OnEngineSegmentationListener;

import java.nio.ByteBuffer;

public class MLKitSegmentationEngine extends SegmentationEngine {

    /**
     * Null before create() and after release(); asyncProcess checks it on each call to choose
     * between segmenting and failing.
     */
    private Segmenter mSegmentation;

    private Bitmap maskColorsFromByteBuffer(SegmentationMask segmentationMask) {
        final ByteBuffer mBuffer = segmentationMask.getBuffer();
        final int mWidth = segmentationMask.getWidth();
        final int mHeight = segmentationMask.getHeight();
        // One float is read per pixel in row-major order, so the buffer must hold at least width
        // times height floats from its current position.
        int[] colors = new int[mWidth * mHeight];
        for (int i = 0; i < colors.length; i++) {
            float backgroundConfidence = mBuffer.getFloat();
            // Scales the confidence in [0,1] to an alpha byte, e.g. 0.5 gives (int) 127.5 = 127,
            // so a confidence of 1 gives opaque white and 0 gives a fully transparent pixel.
            colors[i] = Color.argb((int) (backgroundConfidence * 255), 255, 255, 255);
        }
        return Bitmap.createBitmap(colors, mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void syncProcess(Bitmap bitmap, OnEngineSegmentationListener onSegmentationListener) {

    }

    @Override
    public void asyncProcess(Bitmap bitmap, OnEngineSegmentationListener onSegmentationListener, final int model) {
        if (mSegmentation != null) {
            // Rotation 0 means the bitmap is segmented exactly as it is oriented.
            Task<SegmentationMask> s = mSegmentation.process(InputImage.fromBitmap(bitmap, 0));
            s.addOnSuccessListener((OnSuccessListener<SegmentationMask>) mask -> {
                // A model of 1 passes the mask buffer straight through; any other value first
                // converts it into an ARGB bitmap.
                if (model == 1) {
                    onSegmentationListener.onSuccess(mask.getBuffer(), mask.getWidth(), mask.getHeight());
                } else {
                    onSegmentationListener.onSuccess(maskColorsFromByteBuffer(mask));
                }
            });

            // The exception is dropped and the listener gets an empty message, which sets runtime
            // failures apart from the "no_init" case.
            s.addOnFailureListener(e -> onSegmentationListener.onFail(""));
        } else {
            onSegmentationListener.onFail("no_init");
        }
    }

    @Override
    public void create() {
        // Stream mode targets consecutive frames, and enableRawSizeMask keeps the mask at the
        // model's output size rather than scaling it to the input bitmap.
        mSegmentation = Segmentation.getClient(
                new SelfieSegmenterOptions.Builder()
                        .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                        .enableRawSizeMask()
                        .build());
    }

    @Override
    public void release() {
        if (mSegmentation != null) {
            mSegmentation.close();
            // Clearing the field makes later asyncProcess calls report "no_init" and turns a
            // repeated release() into a no-op.
            mSegmentation = null;
        }
    }
}
