// Stand-in for the video engine's (com.alvaza) mask on a media: a registered mask shape (or a
// portrait cut-out picture), its geometry as fractions of the media, its edge and feather, and its
// key frames over time.
package com.alvaza.models;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.BaseVirtual;

import java.util.ArrayList;
import java.util.List;

public class MaskObject implements Parcelable {
    private String mName;
    private int mMaskId;
    private String mMediaPath;
    private final KeyFrame mShape;
    private final List<KeyFrame> mFrameList = new ArrayList<>();

    public MaskObject() {
        mShape = new KeyFrame();
    }

    /** A mask cut out by the picture at mediaPath (e.g. a segmented portrait). */
    public MaskObject(String mediaPath) {
        this();
        mMediaPath = mediaPath;
    }

    protected MaskObject(Parcel in) {
        mName = in.readString();
        mMaskId = in.readInt();
        mMediaPath = in.readString();
        mShape = KeyFrame.CREATOR.createFromParcel(in);
        in.readTypedList(mFrameList, KeyFrame.CREATOR);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /** Sets the id the mask shape was registered under; 0 when it is not registered. */
    public void setMaskId(int maskId) {
        mMaskId = maskId;
    }

    public String getMediaPath() {
        return mMediaPath;
    }

    public void setMediaPath(String mediaPath) {
        mMediaPath = mediaPath;
    }

    public MaskObject setSize(float width, float height) {
        mShape.setSize(width, height);
        return this;
    }

    public BaseVirtual.SizeF getSize() {
        return mShape.getSize();
    }

    public PointF getCenter() {
        return mShape.getCenter();
    }

    public float getAngle() {
        return mShape.getAngle();
    }

    public float getCornerRadius() {
        return mShape.getCornerRadius();
    }

    public List<PointF> getPointFList() {
        return mShape.getPointFList();
    }

    public boolean isInvert() {
        return mShape.isInvert();
    }

    public MaskObject setInvert(boolean invert) {
        mShape.setInvert(invert);
        return this;
    }

    public int getEdgeColor() {
        return mShape.getEdgeColor();
    }

    public MaskObject setEdgeColor(int edgeColor) {
        mShape.setEdgeColor(edgeColor);
        return this;
    }

    public float getEdgeSize() {
        return mShape.getEdgeSize();
    }

    public MaskObject setEdgeSize(float edgeSize) {
        mShape.setEdgeSize(edgeSize);
        return this;
    }

    public float getFeather() {
        return mShape.getFeather();
    }

    public MaskObject setFeather(float feather) {
        mShape.setFeather(feather);
        return this;
    }

    /** The key frames, in time order; empty when the mask does not move. */
    public List<KeyFrame> getFrameList() {
        return mFrameList;
    }

    public void setFrameList(List<KeyFrame> frames) {
        mFrameList.clear();
        if (frames != null) {
            for (KeyFrame frame : frames) {
                mFrameList.add(frame.copy());
            }
            mFrameList.sort((a, b) -> Float.compare(a.getAtTime(), b.getAtTime()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeInt(mMaskId);
        dest.writeString(mMediaPath);
        mShape.writeToParcel(dest, flags);
        dest.writeTypedList(mFrameList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaskObject> CREATOR = new Creator<MaskObject>() {
        @Override
        public MaskObject createFromParcel(Parcel in) {
            return new MaskObject(in);
        }

        @Override
        public MaskObject[] newArray(int size) {
            return new MaskObject[size];
        }
    };

    /**
     * The mask's shape at a time, in seconds (negative: at no particular time): size, centre and
     * corner points as fractions of the media, angle in degrees, corner radius, edge and feather.
     */
    public static class KeyFrame implements Parcelable {
        private float mAtTime;
        private float mWidth;
        private float mHeight;
        private float mAngle;
        private PointF mCenter = new PointF(0.5f, 0.5f);
        private float mCornerRadius;
        private List<PointF> mPointFList = new ArrayList<>();
        private boolean mInvert;
        private int mEdgeColor;
        private float mEdgeSize;
        private float mFeather;

        public KeyFrame() {
        }

        protected KeyFrame(Parcel in) {
            mAtTime = in.readFloat();
            mWidth = in.readFloat();
            mHeight = in.readFloat();
            mAngle = in.readFloat();
            mCenter = new PointF(in.readFloat(), in.readFloat());
            mCornerRadius = in.readFloat();
            if (in.readInt() != 0) {
                mPointFList = in.createTypedArrayList(PointF.CREATOR);
            } else {
                mPointFList = null;
            }
            mInvert = in.readInt() != 0;
            mEdgeColor = in.readInt();
            mEdgeSize = in.readFloat();
            mFeather = in.readFloat();
        }

        KeyFrame copy() {
            KeyFrame frame = new KeyFrame();
            frame.mAtTime = mAtTime;
            frame.mWidth = mWidth;
            frame.mHeight = mHeight;
            frame.mAngle = mAngle;
            frame.mCenter = new PointF(mCenter.x, mCenter.y);
            frame.mCornerRadius = mCornerRadius;
            frame.setPointFList(mPointFList);
            frame.mInvert = mInvert;
            frame.mEdgeColor = mEdgeColor;
            frame.mEdgeSize = mEdgeSize;
            frame.mFeather = mFeather;
            return frame;
        }

        public float getAtTime() {
            return mAtTime;
        }

        public KeyFrame setAtTime(float atTime) {
            mAtTime = atTime;
            return this;
        }

        public BaseVirtual.SizeF getSize() {
            return new BaseVirtual.SizeF(mWidth, mHeight);
        }

        public KeyFrame setSize(float width, float height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public KeyFrame setSize(BaseVirtual.SizeF size) {
            return setSize(size.getWidth(), size.getHeight());
        }

        public float getAngle() {
            return mAngle;
        }

        public KeyFrame setAngle(float angle) {
            mAngle = angle;
            return this;
        }

        public PointF getCenter() {
            return mCenter;
        }

        public KeyFrame setCenter(float x, float y) {
            mCenter = new PointF(x, y);
            return this;
        }

        public KeyFrame setCenter(PointF center) {
            return setCenter(center.x, center.y);
        }

        public float getCornerRadius() {
            return mCornerRadius;
        }

        public KeyFrame setCornerRadius(float cornerRadius) {
            mCornerRadius = cornerRadius;
            return this;
        }

        /** The corner points of a free-form shape, or null/empty for the shape's own outline. */
        public List<PointF> getPointFList() {
            return mPointFList;
        }

        public KeyFrame setPointFList(List<PointF> points) {
            if (points == null) {
                mPointFList = null;
            } else {
                mPointFList = new ArrayList<>();
                for (PointF point : points) {
                    mPointFList.add(new PointF(point.x, point.y));
                }
            }
            return this;
        }

        public boolean isInvert() {
            return mInvert;
        }

        public KeyFrame setInvert(boolean invert) {
            mInvert = invert;
            return this;
        }

        public int getEdgeColor() {
            return mEdgeColor;
        }

        public KeyFrame setEdgeColor(int edgeColor) {
            mEdgeColor = edgeColor;
            return this;
        }

        public float getEdgeSize() {
            return mEdgeSize;
        }

        public KeyFrame setEdgeSize(float edgeSize) {
            mEdgeSize = edgeSize;
            return this;
        }

        public float getFeather() {
            return mFeather;
        }

        public KeyFrame setFeather(float feather) {
            mFeather = feather;
            return this;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(mAtTime);
            dest.writeFloat(mWidth);
            dest.writeFloat(mHeight);
            dest.writeFloat(mAngle);
            dest.writeFloat(mCenter.x);
            dest.writeFloat(mCenter.y);
            dest.writeFloat(mCornerRadius);
            dest.writeInt(mPointFList != null ? 1 : 0);
            if (mPointFList != null) {
                dest.writeTypedList(mPointFList);
            }
            dest.writeInt(mInvert ? 1 : 0);
            dest.writeInt(mEdgeColor);
            dest.writeFloat(mEdgeSize);
            dest.writeFloat(mFeather);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<KeyFrame> CREATOR = new Creator<KeyFrame>() {
            @Override
            public KeyFrame createFromParcel(Parcel in) {
                return new KeyFrame(in);
            }

            @Override
            public KeyFrame[] newArray(int size) {
                return new KeyFrame[size];
            }
        };
    }
}
