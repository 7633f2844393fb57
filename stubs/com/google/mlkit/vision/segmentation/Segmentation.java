// Stand-in for ML Kit's Segmentation (com.google.mlkit:segmentation-selfie, not served here). The
// model is not here: its segmenters find no foreground, answering every picture with a mask of
// the picture's size whose confidences are all 0.
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter() {
            private boolean mClosed;

            @Override
            public Task<SegmentationMask> process(InputImage image) {
                if (mClosed) {
                    return Tasks.forException(new IllegalStateException("This segmenter is already closed."));
                }
                // The options are ignored, so the mask always has the picture's size; ML Kit with
                // enableRawSizeMask gives the model's own, smaller size.
                int width = image.getWidth();
                int height = image.getHeight();
                ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                return Tasks.forResult(new SegmentationMask(buffer, width, height));
            }

            @Override
            public void close() {
                mClosed = true;
            }
        };
    }
}
