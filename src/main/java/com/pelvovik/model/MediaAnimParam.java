/*
 * Keeps a media's animation key frames in order, each pairing an engine AnimationObject with the
 * angle the frame was made at and the angle it is currently shown at. copy deep-copies every
 * frame. The parcel form writes a count and then each frame's object and two angles, and the
 * parcel constructor reads them back in the same order.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.AnimationObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The key frames of a media's animation as the editor set them: for each, the engine frame and
 * the rotation it was made with.
 */
public class MediaAnimParam implements Parcelable {
    /**
     * Insertion order is the frame order; add appends without checking for duplicates.
     */
    private final List<IFrame> list = new ArrayList<>();

    public List<IFrame> getList() {
        return list;
    }

    public void add(IFrame frame) {
        list.add(frame);
    }

    public MediaAnimParam() {
    }

    public MediaAnimParam copy() {
        MediaAnimParam param = new MediaAnimParam();
        for (IFrame frame : list) {
            param.add(frame.copy());
        }
        return param;
    }

    protected MediaAnimParam(Parcel in) {
        // Reads the count first and then that many frames; a count of zero or less gives an empty
        // list.
        for (int i = in.readInt(); i > 0; i--) {
            AnimationObject object = in.readParcelable(AnimationObject.class.getClassLoader());
            // The object is read before the angle, matching the write order; the constructor sets
            // dstAngle to the angle, so the next line overwrites it with the saved value.
            IFrame frame = new IFrame(object, in.readFloat());
            frame.dstAngle = in.readFloat();
            list.add(frame);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(list.size());
        for (IFrame frame : list) {
            dest.writeParcelable(frame.animationObject, flags);
            dest.writeFloat(frame.angle);
            dest.writeFloat(frame.dstAngle);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaAnimParam> CREATOR = new Creator<MediaAnimParam>() {
        @Override
        public MediaAnimParam createFromParcel(Parcel in) {
            return new MediaAnimParam(in);
        }

        @Override
        public MediaAnimParam[] newArray(int size) {
            return new MediaAnimParam[size];
        }
    };

    /** A key frame: the engine frame, its angle, and the angle it is shown at now. */
    public static class IFrame {
        private final AnimationObject animationObject;
        private final float angle;
        private float dstAngle;

        public IFrame(AnimationObject animationObject, float angle) {
            this.animationObject = animationObject;
            this.angle = angle;
            // A new frame starts out shown at the angle it was made with.
            this.dstAngle = angle;
        }

        public AnimationObject getAnimationObject() {
            return animationObject;
        }

        public float getAngle() {
            return angle;
        }

        public float getDstAngle() {
            return dstAngle;
        }

        public void setDstAngle(float dstAngle) {
            this.dstAngle = dstAngle;
        }

        public IFrame copy() {
            // Copies the engine frame too, so editing the copy's key frames leaves the original's
            // alone.
            IFrame frame = new IFrame(animationObject.copy(), angle);
            frame.dstAngle = dstAngle;
            return frame;
        }
    }
}
