// Stand-in for ML Kit's SelfieSegmenterOptions (com.google.mlkit:segmentation-selfie, not served
// here): the detector mode and whether masks come at the model's size.
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;

    private final int mDetectorMode;
    private final boolean mRawSizeMask;

    private SelfieSegmenterOptions(int detectorMode, boolean rawSizeMask) {
        mDetectorMode = detectorMode;
        mRawSizeMask = rawSizeMask;
    }

    public static class Builder {
        private int mDetectorMode = STREAM_MODE;
        private boolean mRawSizeMask;

        public Builder setDetectorMode(int detectorMode) {
            mDetectorMode = detectorMode;
            return this;
        }

        public Builder enableRawSizeMask() {
            mRawSizeMask = true;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(mDetectorMode, mRawSizeMask);
        }
    }
}
