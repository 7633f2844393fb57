package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.MediaObject;

/**
 * What the editor keeps about a media's trim, in seconds: the range it was cut to (rStart..rEnd)
 * and the range it takes now (nStart..nEnd). It travels in the media's tag.
 */
public class VideoOb implements Parcelable {
    public float rStart;
    public float rEnd;
    public float nStart;
    public float nEnd;

    public VideoOb(MediaObject media) {
        rStart = nStart = media.getTrimStart();
        rEnd = nEnd = media.getTrimEnd();
    }

    protected VideoOb(Parcel in) {
        rStart = in.readFloat();
        rEnd = in.readFloat();
        nStart = in.readFloat();
        nEnd = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rStart);
        dest.writeFloat(rEnd);
        dest.writeFloat(nStart);
        dest.writeFloat(nEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoOb> CREATOR = new Creator<VideoOb>() {
        @Override
        public VideoOb createFromParcel(Parcel in) {
            return new VideoOb(in);
        }

        @Override
        public VideoOb[] newArray(int size) {
            return new VideoOb[size];
        }
    };
}
