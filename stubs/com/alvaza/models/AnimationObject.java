// Stand-in for the video engine's (com.alvaza) key frame of a media's motion: at a time, in
// seconds, the four corners where the media shows, as fractions of the frame.
package com.alvaza.models;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class AnimationObject implements Parcelable {
    private float mAtTime;
    private PointF mLt = new PointF(0, 0);
    private PointF mRt = new PointF(1, 0);
    private PointF mLb = new PointF(0, 1);
    private PointF mRb = new PointF(1, 1);

    public AnimationObject(float atTime) {
        mAtTime = atTime;
    }

    protected AnimationObject(Parcel in) {
        mAtTime = in.readFloat();
        mLt = readPoint(in);
        mRt = readPoint(in);
        mLb = readPoint(in);
        mRb = readPoint(in);
    }

    public float getAtTime() {
        return mAtTime;
    }

    public AnimationObject setAtTime(float atTime) {
        mAtTime = atTime;
        return this;
    }

    /** Sets the corners: left-top, right-top, left-bottom, right-bottom. */
    public AnimationObject setShowPointFs(PointF lt, PointF rt, PointF lb, PointF rb) {
        mLt = new PointF(lt.x, lt.y);
        mRt = new PointF(rt.x, rt.y);
        mLb = new PointF(lb.x, lb.y);
        mRb = new PointF(rb.x, rb.y);
        return this;
    }

    public PointF getLt() {
        return mLt;
    }

    public PointF getRt() {
        return mRt;
    }

    public PointF getLb() {
        return mLb;
    }

    public PointF getRb() {
        return mRb;
    }

    public AnimationObject copy() {
        return new AnimationObject(mAtTime).setShowPointFs(mLt, mRt, mLb, mRb);
    }

    private static PointF readPoint(Parcel in) {
        return new PointF(in.readFloat(), in.readFloat());
    }

    private static void writePoint(Parcel dest, PointF point) {
        dest.writeFloat(point.x);
        dest.writeFloat(point.y);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mAtTime);
        writePoint(dest, mLt);
        writePoint(dest, mRt);
        writePoint(dest, mLb);
        writePoint(dest, mRb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnimationObject> CREATOR = new Creator<AnimationObject>() {
        @Override
        public AnimationObject createFromParcel(Parcel in) {
            return new AnimationObject(in);
        }

        @Override
        public AnimationObject[] newArray(int size) {
            return new AnimationObject[size];
        }
    };
}
