/*
 * Holds one side of a reversed media pair and carries it between Android components as a
 * Parcelable. The public constructor sets the media, the reversed flag and the mirrored range, and
 * type is set afterwards with setType. writeToParcel and the Parcel constructor move the same five
 * fields in the same order, and CREATOR uses that constructor to rebuild the object.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.MediaObject;

/**
 * The other half of a reversed media: the media it swaps with, whether the current one is the
 * reversed copy, and the part of the original it mirrors (seconds), and how it was reversed.
 */
public class VideoObjectPack implements Parcelable {
    public MediaObject mediaObject;
    public boolean isReverse;
    public float originReverseStartTime;
    public float originReverseEndTime;
    /**
     * The public constructor does not set this, so it stays 0 until setType is called; it is still
     * written to and read from the parcel.
     */
    public int type;

    public VideoObjectPack(MediaObject mediaObject, boolean isReverse, float originReverseStartTime,
                           float originReverseEndTime) {
        this.mediaObject = mediaObject;
        this.isReverse = isReverse;
        this.originReverseStartTime = originReverseStartTime;
        this.originReverseEndTime = originReverseEndTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    protected VideoObjectPack(Parcel in) {
        mediaObject = in.readParcelable(MediaObject.class.getClassLoader());
        isReverse = in.readInt() != 0;
        originReverseStartTime = in.readFloat();
        originReverseEndTime = in.readFloat();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mediaObject, flags);
        // The boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back
        // as true.
        dest.writeInt(isReverse ? 1 : 0);
        dest.writeFloat(originReverseStartTime);
        dest.writeFloat(originReverseEndTime);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoObjectPack> CREATOR = new Creator<VideoObjectPack>() {
        @Override
        public VideoObjectPack createFromParcel(Parcel in) {
            return new VideoObjectPack(in);
        }

        @Override
        public VideoObjectPack[] newArray(int size) {
            return new VideoObjectPack[size];
        }
    };
}
