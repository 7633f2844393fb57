// Stand-in for the video engine's (com.alvaza) filter settings: a lookup file or a built-in id,
// a strength, and the blur of a background media.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VisualFilterConfig implements Parcelable {
    /** No filter. */
    public static final int FILTER_ID_NORMAL = 0;
    /** A lookup-table filter read from {@link #getFilterFilePath()}. */
    public static final int FILTER_ID_LOOKUP = 65536;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
            return new VisualFilterConfig(in);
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

        public BlurType getType() {
            return mType;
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

    /** A chroma key: the colour to make transparent and how it is matched. */
    public static class ChromaKey {
        private final int mColor;
        private int mMode;
        private float mLow;
        private float mHigh;

        public ChromaKey(int color) {
            mColor = color;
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
    }
}
