/*
 * Holds one time/speed point of a speed curve and carries it across Android Parcels as two floats.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of a speed curve: where in the media (0 to 1 of its length) and the speed there.
 */
public class SpeedCurveInfo implements Parcelable {
    private float time;
    private float speed;

    public SpeedCurveInfo(float time, float speed) {
        this.time = time;
        this.speed = speed;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Reads in the same order writeToParcel writes, time then speed. Changing the order on one
     * side alone swaps the two values.
     */
    protected SpeedCurveInfo(Parcel in) {
        time = in.readFloat();
        speed = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(time);
        dest.writeFloat(speed);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are written.
        return 0;
    }

    /**
     * Android uses this creator to rebuild points, and arrays of them, from a Parcel.
     */
    public static final Creator<SpeedCurveInfo> CREATOR = new Creator<SpeedCurveInfo>() {
        @Override
        public SpeedCurveInfo createFromParcel(Parcel in) {
            return new SpeedCurveInfo(in);
        }

        @Override
        public SpeedCurveInfo[] newArray(int size) {
            return new SpeedCurveInfo[size];
        }
    };
}
