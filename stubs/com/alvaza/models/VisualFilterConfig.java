// Stand-in for the video engine's (com.alvaza) filter settings: a lookup file or a built-in id,
// a strength, and the blur of a background media. Built-in filters with settings of their own
// (pixelate, chroma key, skin beauty, face adjustment, colour adjustments) are its
// subclasses.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VisualFilterConfig implements Parcelable {
    /** No filter. */
    public static final int FILTER_ID_NORMAL = 0;
    /** A lookup-table filter read from {@link #getFilterFilePath()}. */
    public static final int FILTER_ID_LOOKUP = 65536;
    /** Mosaic pixels, see {@link Pixelate}. */
    public static final int FILTER_ID_PIXELATE = 65554;
    /** A colour made transparent, see {@link ChromaKey}. */
    public static final int FILTER_ID_CHROMA_KEY = 65560;
    /** Skin smoothing and whitening, see {@link SkinBeauty}. */
    public static final int FILTER_ID_SKIN_BEAUTY = 65562;
    /** Bigger eyes and a slimmer face, see {@link FaceAdjustment}. */
    public static final int FILTER_ID_FACE_ADJUSTMENT = 65563;
    /** Colour adjustments (brightness, contrast, ...), see {@link ColorAdjust}. */
    public static final int FILTER_ID_COLOR_ADJUST = 65564;

    private static final int KIND_PLAIN = 0;
    private static final int KIND_PIXELATE = 1;
    private static final int KIND_CHROMA_KEY = 2;
    private static final int KIND_SKIN_BEAUTY = 3;
    private static final int KIND_FACE_ADJUSTMENT = 4;
    private static final int KIND_COLOR_ADJUST = 5;

    private int mId;
    private String mFilterFilePath;
    private float mDefaultValue = 1f;

    public VisualFilterConfig(int id) {
        mId = id;
    }

    public VisualFilterConfig(String filterFilePath) {
        mId = FILTER_ID_LOOKUP;
        mFilterFilePath = filterFilePath;
    }

    protected VisualFilterConfig(Parcel in) {
        mId = in.readInt();
        mFilterFilePath = in.readString();
        mDefaultValue = in.readFloat();
    }

    public int getId() {
        return mId;
    }

    public String getFilterFilePath() {
        return mFilterFilePath;
    }

    public VisualFilterConfig setFilterFilePath(String path) {
        mFilterFilePath = path;
        return this;
    }

    public float getDefaultValue() {
        return mDefaultValue;
    }

    public VisualFilterConfig setDefaultValue(float value) {
        mDefaultValue = value;
        return this;
    }

    int kind() {
        return KIND_PLAIN;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind());
        dest.writeInt(mId);
        dest.writeString(mFilterFilePath);
        dest.writeFloat(mDefaultValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisualFilterConfig> CREATOR = new Creator<VisualFilterConfig>() {
        @Override
        public VisualFilterConfig createFromParcel(Parcel in) {
            switch (in.readInt()) {
                case KIND_PIXELATE:
                    return new Pixelate(in);
                case KIND_CHROMA_KEY:
                    return new ChromaKey(in);
                case KIND_SKIN_BEAUTY:
                    return new SkinBeauty(in);
                case KIND_FACE_ADJUSTMENT:
                    return new FaceAdjustment(in);
                case KIND_COLOR_ADJUST:
                    return new ColorAdjust(in);
                default:
                    return new VisualFilterConfig(in);
            }
        }

        @Override
        public VisualFilterConfig[] newArray(int size) {
            return new VisualFilterConfig[size];
        }
    };

    /** Blur of a media, used for blurred canvas backgrounds. */
    public static class BlurConfig implements Parcelable {
        public enum BlurType {
            GAUSSIAN
        }

        private final BlurType mType;
        private float mIntensity;

        public BlurConfig(BlurType type) {
            mType = type;
        }

        public float getIntensity() {
            return mIntensity;
        }

        public void setIntensity(float intensity) {
            mIntensity = intensity;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mType.ordinal());
            dest.writeFloat(mIntensity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BlurConfig> CREATOR = new Creator<BlurConfig>() {
            @Override
            public BlurConfig createFromParcel(Parcel in) {
                BlurConfig config = new BlurConfig(BlurType.values()[in.readInt()]);
                config.mIntensity = in.readFloat();
                return config;
            }

            @Override
            public BlurConfig[] newArray(int size) {
                return new BlurConfig[size];
            }
        };
    }

    /** Mosaic pixels; in strip mode the blocks are long horizontal strips. */
    public static class Pixelate extends VisualFilterConfig {
        private boolean mStrip;

        public Pixelate(boolean strip) {
            super(FILTER_ID_PIXELATE);
            mStrip = strip;
        }

        Pixelate(Parcel in) {
            super(in);
            mStrip = in.readInt() != 0;
        }

        public boolean isStrip() {
            return mStrip;
        }

        public void setStrip(boolean strip) {
            mStrip = strip;
        }

        @Override
        int kind() {
            return KIND_PIXELATE;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mStrip ? 1 : 0);
        }
    }

    /** A chroma key: the colour to make transparent and how it is matched. */
    public static class ChromaKey extends VisualFilterConfig {
        private final int mColor;
        private int mMode;
        private float mLow;
        private float mHigh;

        public ChromaKey(int color) {
            super(FILTER_ID_CHROMA_KEY);
            mColor = color;
        }

        ChromaKey(Parcel in) {
            super(in);
            mColor = in.readInt();
            mMode = in.readInt();
            mLow = in.readFloat();
            mHigh = in.readFloat();
        }

        /** How the colour is matched, with its lower and upper thresholds (0..1). */
        public ChromaKey setMode(int mode, float low, float high) {
            mMode = mode;
            mLow = low;
            mHigh = high;
            return this;
        }

        /** The key as the engine's filter settings: colour (r, g, b, 0..1), mode, thresholds. */
        public float[] build() {
            return new float[]{((mColor >> 16) & 0xff) / 255f, ((mColor >> 8) & 0xff) / 255f, (mColor & 0xff) / 255f,
                    mMode, mLow, mHigh};
        }

        @Override
        int kind() {
            return KIND_CHROMA_KEY;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mColor);
            dest.writeInt(mMode);
            dest.writeFloat(mLow);
            dest.writeFloat(mHigh);
        }
    }

    /** Skin smoothing and whitening, each 0..1. */
    public static class SkinBeauty extends VisualFilterConfig {
        private final float mSmoothing;
        private final float mWhitening;

        public SkinBeauty(float smoothing, float whitening) {
            super(FILTER_ID_SKIN_BEAUTY);
            mSmoothing = smoothing;
            mWhitening = whitening;
        }

        SkinBeauty(Parcel in) {
            super(in);
            mSmoothing = in.readFloat();
            mWhitening = in.readFloat();
        }

        public float getSmoothing() {
            return mSmoothing;
        }

        public float getWhitening() {
            return mWhitening;
        }

        @Override
        int kind() {
            return KIND_SKIN_BEAUTY;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(mSmoothing);
            dest.writeFloat(mWhitening);
        }
    }

    /** Face shaping: how much bigger the eyes and how much slimmer the face, each 0..1. */
    public static class FaceAdjustment extends VisualFilterConfig {
        private final float mBigEyes;
        private final float mFaceLift;

        public FaceAdjustment(float bigEyes, float faceLift) {
            super(FILTER_ID_FACE_ADJUSTMENT);
            mBigEyes = bigEyes;
            mFaceLift = faceLift;
        }

        FaceAdjustment(Parcel in) {
            super(in);
            mBigEyes = in.readFloat();
            mFaceLift = in.readFloat();
        }

        @Override
        int kind() {
            return KIND_FACE_ADJUSTMENT;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(mBigEyes);
            dest.writeFloat(mFaceLift);
        }
    }

    /**
     * Colour adjustments of the picture, one value per item: brightness, contrast, saturation and
     * colour temperature -1..1 (0 unchanged), sharpness and vignette 0..1 (0 none).
     */
    public static class ColorAdjust extends VisualFilterConfig {
        public static final int BRIGHTNESS = 0;
        public static final int CONTRAST = 1;
        public static final int SATURATION = 2;
        public static final int SHARPEN = 3;
        public static final int TEMPERATURE = 4;
        public static final int VIGNETTE = 5;
        public static final int COUNT = 6;

        private final float[] mValues = new float[COUNT];

        public ColorAdjust() {
            super(FILTER_ID_COLOR_ADJUST);
        }

        ColorAdjust(Parcel in) {
            super(in);
            in.readFloatArray(mValues);
        }

        public float getValue(int item) {
            return mValues[item];
        }

        public ColorAdjust setValue(int item, float value) {
            mValues[item] = value;
            return this;
        }

        /** Whether every item is at its unchanged value. */
        public boolean isNone() {
            for (float value : mValues) {
                if (value != 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        int kind() {
            return KIND_COLOR_ADJUST;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloatArray(mValues);
        }
    }
}
